/*
 * Reads the first line of a file, takes the text after its first '=', and prints it with the first
 * occurrence of the install directory's "\AgentController\bin;" entry cut out. If the entry is not
 * there, the value is printed unchanged. The constructor builds the entry to search for, and main
 * requires two arguments before calling readPath.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class RemovePath
{
    File PathFile;
    String newPath = null;
    String BinDirectory;
    String EditPath;
    
    public RemovePath(File file, String InstallDir){
        PathFile = file;
        BinDirectory = InstallDir;
        BinDirectory = BinDirectory + "\\AgentController\\bin;";
    }
    
    public String readPath() {
    	
        try (FileReader fr = new FileReader(PathFile)) {
        	
	        BufferedReader br = new BufferedReader(fr);
	        String line;

	        // Only the first line is read, and an empty file prints nothing.
	        if ((line = br.readLine()) != null) {
	         int equalLocation = line.indexOf("=");
	         String EditPath = line.substring(equalLocation+1);
	         int x = EditPath.indexOf(BinDirectory);
	         if (x == -1) { //BinDirectory not found in the path
	         	System.out.println(EditPath);
	         } else {
	        	 // With install directory "X" and value "C:\a;X\AgentController\bin;C:\b", x is 5
	        	 // and the entry length is 22, so y is 27 and newPath is "C:\a;C:\b".
	        	 int length = BinDirectory.length();
	        	 int y = x+length;
	        	 newPath = EditPath.substring(0,x) + EditPath.substring(y);
	        	 System.out.println(newPath);
	        }
        }
    }catch(IOException e) {
    System.out.println(EditPath);
    e.printStackTrace();
    }catch(StringIndexOutOfBoundsException s){
    	System.out.println(EditPath);
    	s.printStackTrace();
    }
    // newPath is returned only after a removal; when the entry is absent or the file is empty it
    // stays null, even though the unchanged value was printed.
    return newPath;
    }
    
    static void usage(){
        System.out.println("Usage: RemovePath [FileName] [Install Directory]");
    }
    
    public static void main(String[] arg){
       if(arg.length!=2)
       {
           usage();
           System.exit(1);
       }
       File File_Path = new File(arg[0]);
       String InstallDir = arg[1];
       RemovePath a = new RemovePath(File_Path,InstallDir);
       a.readPath();
    }
}
