/*
 * Checks the breadth-first solver on hand-carved 3x3 mazes by comparing the path it returns,
 * through MazeSolution.toString, with the expected positions.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BFMazeSolverTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test starts from a new, fully
     * walled maze; the cast gives access to the wall-removal methods.
     */
    private final MazeImpl maze = (MazeImpl) MazeFactory.createMaze(3, 3);

    /** South first the route takes 5 positions; east first it takes 7 and meets the other at (1,2). */
    @Test
    public void returnsTheShorterOfTwoRoutes() {
        maze.removeWallSouthOf(0, 0);
        maze.removeWallSouthOf(0, 1);
        maze.removeWallEastOf(0, 2);
        maze.removeWallEastOf(1, 2);
        maze.removeWallEastOf(0, 0);
        maze.removeWallEastOf(1, 0);
        maze.removeWallSouthOf(2, 0);
        maze.removeWallEastOf(1, 1);
        maze.removeWallSouthOf(1, 1);
        MazeSolution solution = new BFMazeSolver().solveMaze(maze, new MazeDisplayPanel());
        assertTrue(solution.solutionComplete());
        assertEquals("MazeSolution[(0,0)(0,1)(0,2)(1,2)(2,2)]", solution.toString());
    }

    @Test
    public void aWalledOffEndLeavesOnlyTheStart() {
        // Only (0,0), (1,0) and (1,1) are joined, so the end at (2,2) cannot be reached.
        maze.removeWallEastOf(0, 0);
        maze.removeWallSouthOf(1, 0);
        MazeSolution solution = new BFMazeSolver().solveMaze(maze, new MazeDisplayPanel());
        assertFalse(solution.solutionComplete());
        assertEquals("MazeSolution[(0,0)]", solution.toString());
    }
}
