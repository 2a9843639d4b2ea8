/*
 * Renders sample barcode images for the library's linear, DataMatrix, PDF417 and QR Code symbols,
 * writing each one to a file whose path is built from shared static settings. Each render method
 * creates a symbol object and sets its type or mode and its data from the strings table. It then
 * calls the matching configure method, which copies the shared layout fields onto the symbol and
 * also overwrites symbologyName from a type code. In every method shown, the output path
 * outputDirectory + symbologyName + fileExtension is built only after configuration, so it carries
 * the name of the symbol just configured. The strings table is filled at class load by passing
 * each literal through xorChars and xorToString with the charXor key, and later static fields read
 * from that table.
 */
package com.daldario.barcode.demo;

import com.daldario.barcode.DataMatrix;
import com.daldario.barcode.Linear;
import com.daldario.barcode.PDF417;
import com.daldario.barcode.QRCode;
import com.daldario.barcode.impl.image.ImageEncoder;
import com.daldario.barcode.impl.LinearSymbol;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGEncodeParam;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Generate barcode images.
 */

public class SampleWriter {

    // key for decoding the string table
    private final static char[] charXor = {0x5d, 0x32, 0x45, 0x3d, 0x21};

    /**
     * Static initializers run in declaration order, so charXor above must be set before these
     * calls run; if it came later it would still be null here. Fields below such as fileExtension
     * and textFont index into this array, so they must stay after it. The array holds 79 entries,
     * indices 0 to 78, and every use reads it by index, so adding or removing an entry shifts the
     * indices used by getSymbologyName and the render methods.
     */
    private final static String[] strings = {
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars("")),
    };

    /**
     * Prefix of every output path. It is joined directly to symbologyName with no separator added,
     * so a directory value needs its own trailing separator.
     */
    private static String outputDirectory = xorToString(xorChars(""));
    /**
     * Shared scratch value: each configure method overwrites it from a type code, and the caller
     * reads it right afterward to build the file name. A render method must therefore call its
     * configure method before building the path.
     */
    private static String symbologyName = "";
    /**
     * Read from the strings table, so this field must be declared after strings. saveSampleImage
     * tests file names against the same entry, strings[3], to pick its JPEG branch.
     */
    private static String fileExtension = strings[3];
    /**
     * Passed unchanged to setUOM on every symbol type. Module size, bar height, margins and sizes
     * below are interpreted by the symbol classes in whatever unit this code selects.
     */
    private static int unitOfMeasure = 0;
    /**
     * Module width, given to setX for linear symbols and PDF417 and to setModuleSize for
     * DataMatrix and QR Code. configurePdf417 also divides by it to derive the bar ratio.
     */
    private static float moduleSize = 1f;
    /**
     * Bar height for linear symbols. For PDF417 it is turned into a ratio: 80 / 1f gives
     * setBarRatio(80) with these defaults.
     */
    private static float barHeight = 80;
    /**
     * A width and height of zero are handed to every symbol as they are; what zero means is left
     * to the symbol classes.
     */
    private static float barcodeWidth = 0;
    private static float barcodeHeight = 0;
    /**
     * All four margins are applied to every symbol type by each of the five configure methods.
     */
    private static float leftMargin = 10;
    private static float rightMargin = 10;
    private static float topMargin = 10;
    private static float bottomMargin = 10;
    /**
     * Resolution passed to setResolution for every symbol type.
     */
    private static int resolution = 72;
    /**
     * Text display and the font below are applied only to linear symbols, by configureLinear and
     * configureSymbol.
     */
    private static boolean showText = true;
    /**
     * Plain 10-point font whose family name is the last table entry, strings[78].
     */
    private static Font textFont = new Font(strings[78], Font.PLAIN, 10);
    /**
     * Passed to setBearerBar for linear symbols only; -1 is forwarded unchanged.
     */
    private static int bearerBar = -1;
    /**
     * Rotation forwarded to setRotate for every symbol type.
     */
    private static int rotate = 0;
    /**
     * Applied by configureLinear and configureSymbol after the render methods set their own
     * options. This field therefore wins over the earlier setAddCheckSum(true) calls in
     * renderLinearToImageFile and renderLinearToFile.
     */
    private static boolean addCheckSum = true;

    /**
     * Renders only linear types 46, 14 and 47, in that order. An exception from any of them stops
     * the rest and propagates out of main.
     */
    public static void main(String[] args) throws Exception {
        renderLinearType46();
        renderLinearType14();
        renderLinearType47();
    }

    /**
     * Renders every sample in sequence: the linear types first, then DataMatrix, PDF417 and QR
     * Code. Types that getSymbologyName does not map, such as 2 and 26, all resolve to its default
     * entry and so are given the same output path.
     */
    private static void generateAll() throws Exception {
        renderLinearType0();
        renderLinearType1();
        renderLinearType2();
        renderLinearType3();
        renderLinearType4();
        renderLinearType5();
        renderLinearType7();
        renderLinearType8();
        renderLinearType9();
        renderLinearType10();
        renderLinearType11();
        renderLinearType12();
        renderLinearType13();
        renderLinearType14();
        renderLinearType15();
        renderLinearType16();
        renderLinearType18();
        renderLinearType19();
        renderLinearType20();
        renderLinearType21();
        renderLinearType31();
        renderLinearType32();
        renderLinearType33();
        renderLinearType34();
        renderLinearType35();
        renderLinearType36();
        renderLinearType37();
        renderLinearType38();
        renderLinearType39();
        renderLinearType40();
        renderLinearType41();
        renderLinearType42();
        renderLinearType43();
        renderLinearType44();
        renderLinearType45();
        renderLinearType22();
        renderLinearType23();
        renderLinearType24();
        renderLinearType25();
        renderLinearType26();
        renderDataMatrix();
        renderPdf417();
        renderQrCode();
    }

    /**
     * Pattern shared by every renderLinearType method. The type is set first because
     * configureLinear reads getType() to choose symbologyName. Then the data and shared layout are
     * applied, and the symbol renders to the path built from the name just chosen.
     */
    private static void renderLinearType0() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(0);
        barcode.setData(strings[29]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType1() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(1);
        barcode.setData(strings[0]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType2() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(2);
        barcode.setData(strings[11]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType3() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(3);
        barcode.setData(strings[27]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType4() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(4);
        barcode.setData(strings[32]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType5() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(5);
        barcode.setData(strings[32]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType7() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(7);
        barcode.setData(strings[16]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Adds secondary data through setSData alongside the main data. Types 8, 11, 41 and 44 use
     * strings[19], and types 9, 12, 42 and 45 use strings[25].
     */
    private static void renderLinearType8() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(8);
        barcode.setData(strings[16]);
        barcode.setSData(strings[19]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType9() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(9);
        barcode.setData(strings[16]);
        barcode.setSData(strings[25]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType10() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(10);
        barcode.setData(strings[31]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType11() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(11);
        barcode.setData(strings[31]);
        barcode.setSData(strings[19]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType12() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(12);
        barcode.setData(strings[31]);
        barcode.setSData(strings[25]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType13() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(13);
        barcode.setData(strings[12]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Shares its primary data, strings[12], with types 13 and 14. Types 46 and 16 take strings[9]
     * as secondary data, while 14 and 47 take strings[15].
     */
    private static void renderLinearType46() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(46);
        barcode.setData(strings[12]);
        barcode.setSData(strings[9]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType14() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(14);
        barcode.setData(strings[12]);
        barcode.setSData(strings[15]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType15() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(15);
        barcode.setData(strings[21]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType16() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(16);
        barcode.setData(strings[10]);
        barcode.setSData(strings[9]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType47() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(47);
        barcode.setData(strings[10]);
        barcode.setSData(strings[15]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType18() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(18);
        barcode.setData(strings[14]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType19() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(19);
        barcode.setData(strings[9]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType20() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(20);
        barcode.setData(strings[2]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType21() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(21);
        barcode.setData(strings[17]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType31() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(31);
        barcode.setData(strings[20]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType32() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(32);
        barcode.setData(strings[20]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType33() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(33);
        barcode.setData(strings[20]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType34() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(34);
        barcode.setData(strings[20]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType35() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(35);
        barcode.setData(strings[20]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType36() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(36);
        barcode.setData(strings[1]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType37() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(37);
        barcode.setData(strings[17]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType38() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(38);
        barcode.setData(strings[15]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType39() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(39);
        barcode.setData(strings[23]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType40() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(40);
        barcode.setData(strings[2]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType41() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(41);
        barcode.setData(strings[2]);
        barcode.setSData(strings[19]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType42() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(42);
        barcode.setData(strings[2]);
        barcode.setSData(strings[25]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType43() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(43);
        barcode.setData(strings[18]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType44() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(44);
        barcode.setData(strings[18]);
        barcode.setSData(strings[19]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType45() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(45);
        barcode.setData(strings[18]);
        barcode.setSData(strings[25]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Tilde processing is switched off here and for type 23, and on for type 24. The other linear
     * types leave it at the Linear default.
     */
    private static void renderLinearType22() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(22);
        barcode.setProcessTilde(false);
        barcode.setData(strings[30]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType23() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(23);
        barcode.setProcessTilde(false);
        barcode.setData(strings[27]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType24() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(24);
        barcode.setProcessTilde(true);
        barcode.setData(strings[26]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType25() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(25);
        barcode.setData(strings[18]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    private static void renderLinearType26() throws Exception {
        Linear barcode = new Linear();
        barcode.setType(26);
        barcode.setData(strings[28]);
        configureLinear(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Uses data mode 0, format mode 1 and tilde processing off. configureDataMatrix then applies
     * module size, margins and sizes, and names the file with code 102.
     */
    private static void renderDataMatrix() throws Exception {
        DataMatrix barcode = new DataMatrix();
        barcode.setDataMode(0);
        barcode.setProcessTilde(false);
        barcode.setData(strings[24]);
        barcode.setFormatMode(1);
        barcode.setStructuredAppend(false);
        barcode.setSymbolCount(10); 
        barcode.setSymbolIndex(0);
        barcode.setFileID(102);
        configureDataMatrix(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Uses data mode 2, 3 rows by 10 columns, error correction level 0, and not truncated, with
     * macro mode off. configurePdf417 names the output with code 101.
     */
    private static void renderPdf417() throws Exception {
        PDF417 barcode = new PDF417();
        barcode.setDataMode(2);
        barcode.setData("");
        barcode.setRowCount(3);
        barcode.setColumnCount(10);
        barcode.setEcl(0);
        barcode.setTruncated(false);
        barcode.setMacro(false);
        barcode.setMacroSegmentCount(10);
        barcode.setMacroSegmentIndex(9);
        barcode.setMacroFileIndex(102);
        configurePdf417(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Uses data mode 4 with tilde processing on, version 1, error correction level L and FNC1 mode
     * 0. configureQrCode names the output with code 103.
     */
    private static void renderQrCode() throws Exception {
        QRCode barcode = new QRCode();
        barcode.setDataMode(4);
        barcode.setProcessTilde(true);
        barcode.setData(strings[13]);
        barcode.setVersion(1);
        barcode.setEcl(QRCode.ECL_L); 
        barcode.setFnc1Mode(0); 
        barcode.setApplicationIndicator(100); 
        barcode.setStructuredAppend(false);
        barcode.setSymbolCount(10);
        barcode.setSymbolIndex(0);
        configureQrCode(barcode);
        barcode.renderBarcode(outputDirectory + symbologyName + fileExtension);
    }

    /**
     * Draws a linear symbol into part of a larger image instead of letting the library write the
     * file itself. The canvas is filled light gray, the barcode is drawn into one rectangle, and
     * ImageEncoder writes the whole canvas to the output stream.
     */
    private static void renderLinearToImageFile() throws Exception {
        Linear barcode = new Linear();
        barcode.setAddCheckSum(true);
        barcode.setData(strings[33]);
        barcode.setType(1);
        configureLinear(barcode);
        File f = new File(outputDirectory + symbologyName + fileExtension);
        // Removes any existing file first; delete returns false when there is none, and that
        // result is ignored.
        f.delete();
        FileOutputStream fos = new FileOutputStream(f);
        // The RGB canvas is 600 pixels wide and 800 high; the gray fill below covers all of it, so
        // every area outside the barcode rectangle stays gray.
        BufferedImage bi = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bi.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 600, 800);
        // Rectangle arguments are x, y, width and height, so the barcode spans x 100 to 500 and y
        // 140 to 340. That leaves gray borders of 100 pixels left and right, 140 above and 460
        // below.
        barcode.renderBarcode(g, new Rectangle(100, 140, 400, 200));
        // Encodes the full 600x800 canvas, not just the barcode rectangle.
        new ImageEncoder(bi, fos).encode();
        fos.close();
    }

    /**
     * Lets the symbol write itself to a stream this method opens. The method keeps ownership of
     * the stream and closes it after renderBarcode returns.
     */
    private static void renderLinearToFile() throws Exception {
        Linear barcode = new Linear();
        barcode.setData(strings[22]);
        barcode.setType(0);
        barcode.setAddCheckSum(true);
        configureLinear(barcode);
        File f = new File(outputDirectory + symbologyName + fileExtension);
        f.delete();
        FileOutputStream fos = new FileOutputStream(f);
        barcode.renderBarcode(fos);
        fos.close();
    }

    /**
     * Builds the image in memory with LinearSymbol.createImage and writes it only when the file
     * name ends with one of two table extensions. strings[3] selects the JPEG encoder and
     * strings[5] selects ImageEncoder. Failures are never thrown: both catch blocks print
     * strings[7] and the method returns normally.
     */
    private static void saveSampleImage() {
        LinearSymbol barcode = new LinearSymbol();
        barcode.setType(1);
        barcode.setData(strings[8]);
        configureSymbol(barcode);
        try {
            BufferedImage b = barcode.createImage();
            String fileName = outputDirectory + symbologyName + fileExtension;
            // Names matching neither extension fall through with nothing written and no message
            // printed.
            if (fileName.toLowerCase().endsWith(strings[5]) || fileName.toLowerCase().endsWith(strings[3])) {
                // This if has no braces, so its body is the whole try block below. Writing happens
                // only when the system property named by strings[4] does not start with
                // strings[6]. If that property is absent, getProperty returns null, indexOf throws
                // NullPointerException, and the outer catch prints the message.
                if (System.getProperty(strings[4]).indexOf(strings[6]) != 0)
                    try {
                        File f = new File(fileName);
                        // Deletes an existing file before FileOutputStream reopens the same path.
                        if (f.exists()) {
                            f.delete();
                        }
                        FileOutputStream fos = new FileOutputStream(f);
                        if (fileName.toLowerCase().endsWith(strings[3])) {
                            JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fos);
                            JPEGEncodeParam param = encoder.getDefaultJPEGEncodeParam(b);
                            // Quality 1.0 requests the encoder's highest quality, and
                            // forceBaseline true keeps the quantization tables within baseline
                            // JPEG limits.
                            param.setQuality(1.0F, true);
                            encoder.setJPEGEncodeParam(param);
                            encoder.encode(b, param);
                            // When SampleCounter.count is zero, the stream is closed and the
                            // method returns here. Otherwise control continues to the second
                            // extension test below.
                            if (SampleCounter.count == 0) {
                                fos.close();
                                return;
                            }
                        }
                        if (fileName.toLowerCase().endsWith(strings[5])) {
                            new ImageEncoder(b, fos).encode();
                        }
                        fos.close();
                    } catch (Exception e) {
                        // Errors from deleting, opening or encoding the file end here.
                        System.out.println(strings[7]);
                    }
            }
        } catch (Exception ef) {
            // Errors from createImage or from the property check reach this outer handler, which
            // prints the same message.
            System.out.println(strings[7]);
        }
    }

    /**
     * Copies every shared layout field onto a Linear symbol. As its last step it sets
     * symbologyName from the symbol's current type, so setType must come before this call for the
     * file name to match the symbol.
     */
    private static void configureLinear(Linear barcode) {
        barcode.setUOM(unitOfMeasure);
        barcode.setX(moduleSize);
        barcode.setY(barHeight);
        barcode.setBarcodeWidth(barcodeWidth);
        barcode.setBarcodeHeight(barcodeHeight);
        barcode.setLeftMargin(leftMargin);
        barcode.setRightMargin(rightMargin);
        barcode.setTopMargin(topMargin);
        barcode.setBottomMargin(bottomMargin);
        barcode.setResolution(resolution);
        barcode.setShowText(showText);
        barcode.setTextFont(textFont);
        barcode.setBearerBar(bearerBar);
        barcode.setRotate(rotate);
        barcode.setAddCheckSum(addCheckSum);
        symbologyName = getSymbologyName(barcode.getType());
    }

    /**
     * Applies the same settings as configureLinear to the LinearSymbol used by saveSampleImage. A
     * new layout field needs adding to both methods to keep the two kinds of output alike.
     */
    private static void configureSymbol(LinearSymbol barcode) {
        barcode.setUOM(unitOfMeasure);
        barcode.setX(moduleSize);
        barcode.setY(barHeight);
        barcode.setBarcodeWidth(barcodeWidth);
        barcode.setBarcodeHeight(barcodeHeight);
        barcode.setLeftMargin(leftMargin);
        barcode.setRightMargin(rightMargin);
        barcode.setTopMargin(topMargin);
        barcode.setBottomMargin(bottomMargin);
        barcode.setResolution(resolution);
        barcode.setShowText(showText);
        barcode.setTextFont(textFont);
        barcode.setBearerBar(bearerBar);
        barcode.setRotate(rotate);
        barcode.setAddCheckSum(addCheckSum);
        symbologyName = getSymbologyName(barcode.getType());
    }

    /**
     * DataMatrix takes moduleSize through setModuleSize and gets no bar height, text, bearer or
     * checksum settings. Its name comes from the fixed code 102, not from a type read off the
     * symbol.
     */
    private static void configureDataMatrix(DataMatrix barcode) {
        barcode.setUOM(unitOfMeasure);
        barcode.setModuleSize(moduleSize);
        barcode.setLeftMargin(leftMargin);
        barcode.setRightMargin(rightMargin);
        barcode.setTopMargin(topMargin);
        barcode.setBottomMargin(bottomMargin);
        barcode.setResolution(resolution);
        barcode.setRotate(rotate);
        barcode.setBarcodeWidth(barcodeWidth);
        barcode.setBarcodeHeight(barcodeHeight);
        symbologyName = getSymbologyName(102);
    }

    private static void configurePdf417(PDF417 barcode) {
        barcode.setUOM(unitOfMeasure);
        barcode.setX(moduleSize);
        // Bar height divided by module width, truncated toward zero by the int cast: 80 / 1f gives
        // 80, while a moduleSize of 3 gives 26.67, cast to 26. A moduleSize of 0 makes the float
        // quotient infinite, which the cast turns into Integer.MAX_VALUE.
        barcode.setBarRatio((int)(barHeight / moduleSize));
        barcode.setLeftMargin(leftMargin);
        barcode.setRightMargin(rightMargin);
        barcode.setTopMargin(topMargin);
        barcode.setBottomMargin(bottomMargin);
        barcode.setResolution(resolution);
        barcode.setRotate(rotate);
        barcode.setBarcodeWidth(barcodeWidth);
        barcode.setBarcodeHeight(barcodeHeight);
        symbologyName = getSymbologyName(101);
    }

    /**
     * Same shape as configureDataMatrix, with the fixed name code 103.
     */
    private static void configureQrCode(QRCode barcode) {
        barcode.setUOM(unitOfMeasure);
        barcode.setModuleSize(moduleSize);
        barcode.setLeftMargin(leftMargin);
        barcode.setRightMargin(rightMargin);
        barcode.setTopMargin(topMargin);
        barcode.setBottomMargin(bottomMargin);
        barcode.setResolution(resolution);
        barcode.setRotate(rotate);
        barcode.setBarcodeWidth(barcodeWidth);
        barcode.setBarcodeHeight(barcodeHeight);
        symbologyName = getSymbologyName(103);
    }

    /**
     * Maps a type code to the table entry used in file names. Codes 101, 102 and 103 are the fixed
     * codes passed by the PDF417, DataMatrix and QR Code configure methods. Any unmapped code,
     * such as 2 or 26 from generateAll, gets strings[36] from the default branch.
     */
    private static String getSymbologyName(int type) {
        switch(type) {
        case 0:
            return strings[56];
        case 1:
            return strings[45];
        case 3:
            return strings[73];
        case 4:
            return strings[38];
        case 5:
            return strings[67];
        case 7:
            return strings[63];
        case 8:
            return strings[52];
        case 9:
            return strings[46];
        case 10:
            return strings[71];
        case 11:
            return strings[50];
        case 12:
            return strings[42];
        case 13:
            return strings[69];
        case 14:
            return strings[68];
        case 15:
            return strings[76];
        case 16:
            return strings[35];
        case 18:
            return strings[41];
        case 19:
            return strings[34];
        case 20:
            return strings[53];
        case 21:
            return strings[60];
        case 22:
            return strings[39];
        case 23:
            return strings[66];
        case 24:
            return strings[54];
        case 25:
            return strings[47];
        case 31:
            return strings[49];
        case 32:
            return strings[55];
        case 33:
            return strings[77];
        case 34:
            return strings[64];
        case 35:
            return strings[48];
        case 36:
            return strings[44];
        case 37:
            return strings[61];
        case 38:
            return strings[59];
        case 39:
            return strings[62];
        case 40:
            return strings[75];
        case 41:
            return strings[43];
        case 42:
            return strings[37];
        case 43:
            return strings[51];
        case 44:
            return strings[40];
        case 45:
            return strings[70];
        case 46:
            return strings[58];
        case 47:
            return strings[65];
        case 101:
            return strings[74];
        case 102:
            return strings[57];
        case 103:
            return strings[72];
        default:
            return strings[36];
        }
    }

    /**
     * Alters only one-character strings, flipping that character with 0x21; a string of any other
     * length comes back as its char array unchanged. xorToString then applies key entry 0x5d at
     * index 0, so a single character ends up flipped by 0x21 ^ 0x5d = 0x7c in total.
     */
    private static char[] xorChars(String str) {
        char[] ch = str.toCharArray();
        if (ch.length == 1) {
            ch[0] ^= 0x21;
        }
        return ch;
    }

    /**
     * Flips each char in place with the key entry at i % 5. Positions 0 to 4 use the five key
     * values, and position 5 starts over at 0x5d. Because XOR undoes itself, passing the same
     * array through twice restores it. The array passed in is modified, and a zero-length array
     * skips the loop.
     */
    private static String xorToString(char[] ch) {
        for (int i = 0; i < ch.length; i++) {
            ch[i] ^= charXor[i % 5];
        }
        // intern returns the JVM's canonical instance for this text, so equal results from
        // different table entries share one String object.
        return (new String(ch)).intern();
    }
}
