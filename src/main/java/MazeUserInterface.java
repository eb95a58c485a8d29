/** 
 * A graphical user interface for using and developing mazes and maze generators
 */
public class MazeUserInterface {

    /** 
     * Shows the maze window.
     */

    public void run() {
        // Each call opens a separate window.
        new MazeFrame().setVisible(true);
    }

    public static void main(String[] args) {
        new MazeUserInterface().run();
    }
}
