/**
 * Told by a MazeSolver of the solution it is building.
 */
public interface MazeSolverListener {

    /**
     * Callback indicating that the specified solution is starting to be generated.
     *
     * @param solution the current state of the solution.
     */
    void startingMazeSolution(MazeSolution solution);

    /**
     * Callback indicating that the specified, possibly partial, solution has been changed.
     *
     * @param solution the current state of the solution, which should not be modified.
     */
    void solutionChanged(MazeSolution solution);
}
