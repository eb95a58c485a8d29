import java.util.LinkedList;
import java.util.Queue;

/**
 * Implementation of MazeSolver that performs a breath-first search of all possible solutions and ultimately returns
 * the first one found which reaches the maze end coordinates.
 *
 * Since this is a maze, the first solution found will therefore be the shortest
 * solution to the maze.
 */
public class BFMazeSolver implements MazeSolver {

    /**
     * Generate and return a solution for the specified maze.
     *
     * The specified listener will be notified when significant changes to the solution are made.
     *
     * @param maze a non-null Maze object
     * @param listener a non-null MazeSolverListener implementation that will be notified of changes to the solution.
     * @return a non-null but possibly empty solution to the given maze
     */
    public MazeSolution solveMaze(Maze maze, MazeSolverListener listener) {
        // grab an empty solution to start with
        MazeSolutionImpl emptySolution = (MazeSolutionImpl) MazeSolutionFactory.createMazeSolution(maze.getWidth(), maze.getHeight(),
                maze.getStartXPosition(), maze.getStartYPosition(), maze.getEndXPosition(), maze.getEndYPosition());
        // The listener sees the starting position before any path is extended.
        listener.startingMazeSolution(emptySolution);

        // A FIFO queue makes the search breadth-first. Every path of n moves is extended before
        // any path of n+1 moves, which is why the first complete path found is a shortest one.
        Queue<MazeSolutionImpl> solutionQueue = new LinkedList<MazeSolutionImpl>();
        solutionQueue.add(emptySolution);

        while (!solutionQueue.isEmpty())
        {
            // The loop guard keeps this from running on an empty queue. When the queue drains
            // without a complete path, the method falls through to return the empty solution.
            MazeSolutionImpl currentSolution = solutionQueue.remove();

            // Only the cells of this one path are checked, so a path never steps back onto itself.
            // The same cell can still appear in several different queued paths.
            if (maze.canMoveNorthFrom(currentSolution.getLastXPosition(), currentSolution.getLastYPosition())
                    && !solutionContainsPoint(currentSolution, currentSolution.getLastXPosition(), currentSolution.getLastYPosition() - 1)) {
                // The move is applied to a clone, never to currentSolution. The checks for the
                // other directions below still read the unextended last position.
                MazeSolutionImpl northSolution = (MazeSolutionImpl) currentSolution.clone();
                northSolution.moveNorth();
                listener.solutionChanged(northSolution);
                solutionQueue.add(northSolution);
                // Completion is tested as soon as a path is built, not when it is dequeued. All
                // shorter paths were queued earlier, so this one is already shortest.
                if (northSolution.solutionComplete())
                    return northSolution;
            }
            if (maze.canMoveSouthFrom(currentSolution.getLastXPosition(), currentSolution.getLastYPosition())
                    && !solutionContainsPoint(currentSolution, currentSolution.getLastXPosition(), currentSolution.getLastYPosition() + 1)) {
                MazeSolutionImpl southSolution = (MazeSolutionImpl) currentSolution.clone();
                southSolution.moveSouth();
                listener.solutionChanged(southSolution);
                solutionQueue.add(southSolution);
                if (southSolution.solutionComplete())
                    return southSolution;
            }
            if (maze.canMoveWestFrom(currentSolution.getLastXPosition(), currentSolution.getLastYPosition())
                    && !solutionContainsPoint(currentSolution, currentSolution.getLastXPosition() - 1, currentSolution.getLastYPosition())) {
                MazeSolutionImpl westSolution = (MazeSolutionImpl) currentSolution.clone();
                westSolution.moveWest();
                listener.solutionChanged(westSolution);
                solutionQueue.add(westSolution);
                if (westSolution.solutionComplete())
                    return westSolution;
            }
            if (maze.canMoveEastFrom(currentSolution.getLastXPosition(), currentSolution.getLastYPosition())
                    && !solutionContainsPoint(currentSolution, currentSolution.getLastXPosition() + 1, currentSolution.getLastYPosition())) {
                MazeSolutionImpl eastSolution = (MazeSolutionImpl) currentSolution.clone();
                eastSolution.moveEast();
                listener.solutionChanged(eastSolution);
                solutionQueue.add(eastSolution);
                if (eastSolution.solutionComplete())
                    return eastSolution;
            }
        }

        //if no valid solution is found
        return emptySolution;
    }

    /**
     * This is a linear scan over the first getLength() entries only, so a path of length 0
     * contains no point.
     */
    private boolean solutionContainsPoint(MazeSolutionImpl solution, int x, int y) {
        for (int i = 0; i < solution.getLength(); i++) {
            if (solution.getXPositions()[i] == x && solution.getYPositions()[i] == y)
                return true;
        }
        return false;
    }
}
