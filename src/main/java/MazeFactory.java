/**
 * Factory used to instantiate Maze instances.
 *
 * There is only a single method, createMaze(), which will create an instance of the Maze interface
 * and return it.
 */
public class MazeFactory
{

    /**
     * Create an empty maze of width columns and height rows.
     *
     * @param width the number of columns in the maze.
     * @param height the height of rows in the maze.
     * @return a new Maze instance representing the empty maze.
     */
    public static Maze createMaze(int width, int height)
    {
        // Callers only ever receive the Maze interface, not MazeImpl.
        return new MazeImpl(width, height);
    }
}
