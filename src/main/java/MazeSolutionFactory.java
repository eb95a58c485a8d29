/**
 * Creates maze solutions.
 */
public class MazeSolutionFactory {
    
    /** 
     * Creates a new MazeSolution object.
     * @param mazeWidth the width of the associated maze
     * @param mazeHeight the height of the associated maze
     * @param startXPos the x-position of the start of the solution
     * @param startYPos the y-position of the start of the solution
     * @param endXPos the x-position of the end of the solution
     * @param endYPos the y-position of the end of the solution
     * @return the new MazeSolution object.
     */
    public static MazeSolution createMazeSolution(int mazeWidth, int mazeHeight, 
                                                  int startXPos, int startYPos,
                                                  int endXPos, int endYPos) {
        // The start position becomes the only position of the new solution, so its length is 1. No
        // argument is checked here.
        return new MazeSolutionImpl(mazeWidth,mazeHeight,
                                    startXPos,startYPos,
                                    endXPos,endYPos);
    }
}
