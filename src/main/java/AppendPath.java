/*
 * Prints, for each line of the file named by the first argument, the text after the line's first
 * '=' with the install directory's "\AgentController\bin;" entry put in front of it. The
 * constructor builds that prefix once, and main requires exactly two arguments before calling
 * readPath.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class AppendPath
{
    File PathFile;
    String store = null;
    String InstallDirectory;
    String EditPath;
    
    public AppendPath(File file, String InstallDir){
        PathFile = file;
        InstallDirectory = InstallDir;
        // With install directory "C:\X" the prefix becomes "C:\X\AgentController\bin;", and its
        // trailing semicolon separates it from the value that follows.
        InstallDirectory = InstallDirectory + "\\AgentController\\bin;";
    }
    
    public String readPath() {
    	
        try (FileReader fr = new FileReader(PathFile)) {
        	
	        BufferedReader br = new BufferedReader(fr);
	        String line;
	        
	        while ((line = br.readLine()) != null) {
	         // If a line has no '=', indexOf gives -1 and substring(0) keeps the whole line.
	         int equalLocation = line.indexOf("=");
	         String result = line.substring(equalLocation+1);
	         System.out.println(InstallDirectory+result);			
        }
    }catch(IOException e) {
    System.out.println(EditPath);
    e.printStackTrace();
    }
    // Nothing in this class assigns store, so the output goes only to standard output.
    return store;
    }
    
    static void usage(){
        System.out.println("Usage: AppendPath [FileName] [Install Directory]");
    }
    
    public static void main(String[] arg){
       if(arg.length!=2)
       {
           usage();
           System.exit(1);
       }
       File File_Path = new File(arg[0]);
       String InstallDir = arg[1];
       AppendPath a = new AppendPath(File_Path,InstallDir);
       a.readPath();
    }
}
