/**
 * Generates mazes.
 */
public interface MazeGenerator {

    /**
     * Generate and return a maze of the specified size.
     *
     * @param width the number of columns
     * @param height the number of rows
     * @param listener a non-null MazeGeneratorListener that will be notified of changes to the maze.
     * @return the generated maze
     */
    Maze generateMaze(int width, int height, MazeGeneratorListener listener);
}
