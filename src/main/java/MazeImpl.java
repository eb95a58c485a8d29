/** 
 * An implementation of the Maze interface.
 * 
 */

public class MazeImpl implements Maze,Cloneable {
    
    private int width; // horizontal size (number of columns)
    private int height; // vertical size (number of rows)
    /**
     * A wall is shared by two cells, so each is stored once: the north wall of (x,y) is also the
     * south wall of (x,y-1).
     */
    private boolean[][] northWallExists; // north[x][y]
    private boolean[][] westWallExists;  // west[x][y]
    /** 
     * Creates a maze with all walls between adjacent cells.
     * @param width the number of cells horizontally
     * @param height the number of cells vertically
     */
    
    public MazeImpl(int width, int height) {
        this.width = width;
        this.height = height;
        // Each column has height+1 entries because index height is the south boundary of the
        // bottom row. A 3x2 maze has 3 columns of 3 north walls.
        this.northWallExists = new boolean[width][height+1];
        for(int x =0; x < width; x++){
            for(int y = 0; y < height +1; y++){
               this.northWallExists[x][y] = true;
            }
        }

        // There are width+1 columns because index width is the east boundary of the last column.
        // Every wall starts present, so no cell is connected to any other.
        this.westWallExists = new boolean[width+1][height];
        for(int x =0; x < width +1; x++){
            for(int y = 0; y < height; y++){
               this.westWallExists[x][y] = true;
            }
        }
        
        }

    /**
     * Gives the copy its own rows, so changing a wall in the copy leaves the original unchanged.
     */
    protected MazeImpl(MazeImpl maze) {
        // copy each column of walls so the copy can be modified independently
        this.width = maze.width;
        this.height = maze.height;
        this.northWallExists = new boolean[maze.northWallExists.length][];
        for(int x = 0; x < maze.northWallExists.length; x++){
            this.northWallExists[x] = maze.northWallExists[x].clone();
        }
        this.westWallExists = new boolean[maze.westWallExists.length][];
        for(int x = 0; x < maze.westWallExists.length; x++){
            this.westWallExists[x] = maze.westWallExists[x].clone();
        }
    }

    public Object clone() {
        return new MazeImpl(this);
    }

    // ** Queries **

    public int getWidth() {
        return width;
    }
        
    public int getHeight() {
        return height;
    }
           
    public int getStartXPosition() {
        // The start is always the top-left cell.
        return 0;
    }
    
    public int getStartYPosition() {
        return 0;
    }
    
    public int getEndXPosition() {
        // The end is always the bottom-right cell. A 10x5 maze ends at (9,4).
        return width-1;
    }
    
    public int getEndYPosition() {
        return height-1;
    }
    
        
    public boolean canMoveNorthFrom(int x, int y) {
        checkPosition(x,y);
        return !northWallExists[x][y]; 
    }

    public boolean canMoveSouthFrom(int x, int y) {
        checkPosition(x,y);
        // South of (x,y) is the north wall of (x,y+1). checkPosition keeps y below height, so y+1
        // is at most height and stays in the array.
        return !northWallExists[x][y+1];
    }
    
    public boolean canMoveEastFrom(int x, int y) {
        checkPosition(x,y);
        // East of (x,y) is the west wall of (x+1,y), and x+1 is at most width.
        return !westWallExists[x+1][y];
    }
        
    public boolean canMoveWestFrom(int x, int y) {
        checkPosition(x,y);
        return !westWallExists[x][y];
    }
    
    /** 
     * Adds a wall to the north of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void addWallNorthOf(int x, int y) {
        checkPosition(x,y);
        northWallExists[x][y] = true;
    }
    
    /** 
     * Adds a wall to the south of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void addWallSouthOf(int x, int y) {
        checkPosition(x,y);
        // This is the same wall as north of (x,y+1), so the change is seen from both cells.
        northWallExists[x][y+1] = true;
    }
        
    /** 
     * Adds a wall to the east of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void addWallEastOf(int x, int y) {
        checkPosition(x,y);
        // This is the same wall as west of (x+1,y).
        westWallExists[x+1][y] = true;
    }
    
    /** 
     * Adds a wall to the west of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void addWallWestOf(int x, int y) {
        checkPosition(x,y);
        westWallExists[x][y] = true;
    }
    
    /** 
     * Removes a wall to the north of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void removeWallNorthOf(int x, int y) {
        checkPosition(x,y);
        northWallExists[x][y] = false;
    }
    
    /** 
     * Removes a wall to the south of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void removeWallSouthOf(int x, int y) {
        checkPosition(x,y);
        northWallExists[x][y+1] = false;
    }
        
    /** 
     * Removes a wall to the east of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void removeWallEastOf(int x, int y) {
        checkPosition(x,y);
        westWallExists[x+1][y] = false;
    }
    
    /** 
     * Removes a wall to the west of position (x,y).
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public void removeWallWestOf(int x, int y) {
        checkPosition(x,y);
        westWallExists[x][y] = false;
    }
    
    // ** Helper functions **/

    private void checkPosition(int x, int y) {
        // Only cell coordinates are accepted. Boundary walls are reached only through the outward
        // side of an edge cell.
        if((x < 0) || (x >= width) || (y < 0)|| (y >= height) ){
            throw new IllegalArgumentException("invalid position ("+x + ", " + y + ")");
        }
    }
    

}
