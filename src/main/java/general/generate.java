/*
 * Encodes a string as a QR image at a fixed path with module size 5, then opens that image in the
 * desktop's default viewer.
 */
package general;

import com.daldario.barcode.QRCode;

import java.awt.Desktop;
import java.io.File;

public class generate
{
      public void Generar(String nom){
       try {
              QRCode obj = new QRCode();
              obj.setData(nom);
              obj.setModuleSize(5.0F);
              obj.renderBarcode("C:/QR/Prueba.jpeg");//Direccion donde se generara el codigo y abrira.
              // Same path as the render call, so the image just written is the one opened.
              File newFile = new File("C:/QR/Prueba.jpeg");
              Desktop app = Desktop.getDesktop();
              app.open(newFile);//Abre el archivo 
            }              
              catch (Exception iex) {
            System.out.println("Error" + iex.getMessage());
               }
      }
}
