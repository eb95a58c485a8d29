/** 
 * An implementation of the MazeSolution interface.
 */

public class MazeSolutionImpl implements MazeSolution, Cloneable {
    
    private int width; // width of the maze associated with the solution
    private int height; // height of the maze associated with the solution
    private int endX; // x-position of the end of the maze
    private int endY; // y-position of the end of the maze
    /**
     * Holds at most 10000 positions. Only the first length entries are meaningful.
     */
    private int[] xPositions = new int[10000];
    private int[] yPositions = new int[10000];
    /**
     * Number of valid positions. It is never below 1, because backUp refuses to remove the last
     * one.
     */
    private int length;
    
    /** 
     * Creates a new MazeSolution object.
     * @param mazeWidth the width of the associated maze
     * @param mazeHeight the height of the associated maze
     * @param startXPos the x-position of the start of the solution
     * @param startYPos the y-position of the start of the solution
     * @param endXPos the x-position of the end of the solution
     * @param endYPos the y-position of the end of the solution
     */
    public MazeSolutionImpl(int mazeWidth, int mazeHeight, 
                            int startXPos, int startYPos,
                            int endXPos, int endYPos) {
       this.width = mazeWidth;
       this.height = mazeHeight;
       // The start is not checked against the maze size.
       this.xPositions[0] = startXPos;
       this.yPositions[0] = startYPos;
       this.endX = endXPos;
       this.endY = endYPos;
       this.length = 1;
    }
    
    protected MazeSolutionImpl(MazeSolutionImpl solution) {
        // copy the scalar fields and clone the position arrays
        this.width = solution.width;
        this.height = solution.height;
        this.endX = solution.endX;
        this.endY = solution.endY;
        // The arrays are cloned so moves on the copy do not write into the original.
        this.xPositions = solution.xPositions.clone();
        this.yPositions = solution.yPositions.clone();
        this.length = solution.length;
    }

    public Object clone() {
        return new MazeSolutionImpl(this);
    }

    // Queries
    public int getMazeWidth() { return width; }
    public int getMazeHeight() { return height; }

    public boolean solutionComplete() {
        // A solution whose start equals its end is complete before any move.
        if (getLastXPosition()== this.endX&&getLastYPosition() == this.endY) {
            return true;
        }
        return false;
    }

    
    public int getLastXPosition() { return xPositions[length - 1]; }
    public int getLastYPosition() { return yPositions[length - 1]; }
      
    /**
     * Returns a new array trimmed to length. Changing it does not affect the solution.
     */
    public int[] getXPositions() {
        int[] x = new int[length];
        for (int i = 0; i < length; i++){
            x[i] = xPositions[i];
        }
        return x;
    }

    public int[] getYPositions() {
        int[] y = new int[length];
        for (int i = 0; i < length; i++){
            y[i] = yPositions[i];
        }
        return y;
    }

    public int getLength() {
        return length;
    }
    
    // Modifiers
    public void backUp() {
        if (length > 1) {
            // The dropped position stays in the array until the next move overwrites it.
            length--;
        }
        else {
            throw new MazeSolutionException("cannot back up a solution that has only one position");
        }
    }
        
    public void moveNorth() {
        // Moves check only the maze bounds, not walls. North lowers y, so row 0 is the top.
        if (yPositions[length - 1] > 0) {
            xPositions[length] = xPositions[length - 1];
            yPositions[length] = yPositions[length - 1] - 1;
            length = length + 1;
        }
        else {
            throw new MazeSolutionException("cannot move north from (" 
                                            + xPositions[length -1] + "," + yPositions[length-1] + ")");
        }
        
    }

    public void moveSouth() {
        // height-1 is the bottom row.
        if (yPositions[length - 1] < height - 1) {
            xPositions[length] = xPositions[length - 1];
            yPositions[length] = yPositions[length - 1] + 1;
            length = length + 1;
        }
        else {
            throw new MazeSolutionException("cannot move south from (" 
                                            + xPositions[length -1] + "," + yPositions[length-1] + ")");
        }
    
    }
    public void moveEast() {
        // width-1 is the rightmost column.
        if (xPositions[length - 1] < width - 1) {
            xPositions[length] = xPositions[length - 1] + 1;
            yPositions[length] = yPositions[length - 1];
            length = length + 1;
        }
        else {
            throw new MazeSolutionException("cannot move east from (" 
                                            + xPositions[length -1] + "," + yPositions[length-1] + ")");
        }
        
    
    }
    
    public void moveWest() {
        if (xPositions[length - 1] > 0) {
            xPositions[length] = xPositions[length - 1] - 1;
            yPositions[length] = yPositions[length - 1];
            length = length + 1;
        }
        else {
            throw new MazeSolutionException("cannot move west from (" 
                                            + xPositions[length -1] + "," + yPositions[length-1] + ")");
        }
    }

    public String toString() {
        String s = "MazeSolution[";
        // Produces, for example, "MazeSolution[(0,0)(1,0)]".
        for (int i = 0; i < length; i++) {
            s = s + "(" + xPositions[i] + "," + yPositions[i] + ")";
        }
        s = s + "]";
        return s;
    }

}
