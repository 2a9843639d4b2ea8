/*
 * Reads the whole text file named by the first argument and hands its contents to generate.Generar
 * to be drawn as a QR code.
 */
package general;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class aplicativo {
    public static void main(String args[]) throws IOException{
        
         generate codigo = new generate();
         String qr = "";
         String linea = "";
         String archivo=args[0];//Ruta del archivo que contiene los datos a generar
         FileReader f = new FileReader(archivo);
         BufferedReader b = new BufferedReader(f);
         while((linea = b.readLine())!=null){
             // A newline is added after every line, the last one included, so the QR data keeps
             // the file's line breaks.
             qr += linea+"\n";
         }
         b.close();
         codigo.Generar(qr);
         
                 
    }
}
