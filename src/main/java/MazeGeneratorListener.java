/**
 * Told by a MazeGenerator of the maze it is generating.
 */
public interface MazeGeneratorListener {

    /**
     * Callback indicating that the specified maze is starting to be generated.
     *
     * @param maze the Maze being generated which should not be modified by this method.
     */
    void startingMazeGeneration(Maze maze);

    /**
     * Callback indicating that the specified maze has been modified by the generator.
     *
     * @param maze the Maze being generated which should not be modified by this method.
     */
    void mazeModified(Maze maze);
}
