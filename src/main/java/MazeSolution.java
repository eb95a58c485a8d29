/**
 * A path through a maze, as the list of positions it visits from the start.
 */
public interface MazeSolution {

    /** @return true if the last position of the path is the end of the maze */
    boolean solutionComplete();

    /** @return the number of positions in the path */
    int getLength();

    /** @return the x-positions of the path, in order */
    int[] getXPositions();

    /** @return the y-positions of the path, in order */
    int[] getYPositions();
}
