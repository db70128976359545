/*
 * Prints, for each line of the file named by the only argument, the text after that line's first
 * '='. main prints usage and exits with status 1 unless it gets exactly one argument.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RAC_Install_Location
{
    File PathFile;
    String store = null;
    
    public RAC_Install_Location(File file){
        PathFile = file;
    }
    
    public String readPath() {
        try (FileReader fr = new FileReader(PathFile)) {
        BufferedReader br = new BufferedReader(fr);
        String line;

        while ((line = br.readLine()) != null) {
         // For "PATH=C:\b" the '=' is at index 4, so "C:\b" is printed; a line without '=' gives
         // -1 and is printed whole.
         int equalLocation = line.indexOf("=");
         String result = line.substring(equalLocation+1);
         System.out.println(result);
         
        }
    }catch(IOException e) {
    // A read failure prints this message and a stack trace, and readPath still returns normally.
    System.out.println("IO Exception");
    e.printStackTrace();
    }
    // store is never assigned in this class, so this returns null.
    return store;
    }
    
    static void usage(){
        System.out.println("Usage: RAC_Install_Location [FileName] ");
    }
    
    public static void main(String[] arg){
       if(arg.length!=1)
       {
           usage();
           System.exit(1);
       }
       File File_Path = new File(arg[0]);
       RAC_Install_Location a = new RAC_Install_Location(File_Path);
       a.readPath();
    }
}
