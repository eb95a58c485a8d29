/**
 * Solves mazes.
 */
public interface MazeSolver {

    /**
     * Generate and return a solution for the specified maze.
     *
     * @param maze a non-null Maze object
     * @param listener a non-null MazeSolverListener that will be notified of changes to the solution.
     * @return a non-null but possibly empty solution to the given maze
     */
    MazeSolution solveMaze(Maze maze, MazeSolverListener listener);
}
