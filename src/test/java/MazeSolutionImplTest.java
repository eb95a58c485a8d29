/*
 * Checks the path model on a 2x2 grid that starts at (0,0) and ends at (1,1): moves append
 * positions, moves off the grid and backing up past the start throw, and a clone moves on its own.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MazeSolutionImplTest {

    private final MazeSolutionImpl solution =
            (MazeSolutionImpl) MazeSolutionFactory.createMazeSolution(2, 2, 0, 0, 1, 1);

    @Test
    public void movesAppendPositionsUntilTheEnd() {
        solution.moveEast();
        assertFalse(solution.solutionComplete());
        solution.moveSouth();
        assertTrue(solution.solutionComplete());
        // Moves are still accepted after the end is reached, and the path may revisit the start.
        solution.moveWest();
        solution.moveNorth();
        assertEquals("MazeSolution[(0,0)(1,0)(1,1)(0,1)(0,0)]", solution.toString());
        // backUp drops the last position, taking the length from 5 to 4.
        solution.backUp();
        assertEquals(4, solution.getLength());
    }

    @Test
    public void movesOffTheEdgeAndBackingUpTheStartAreRefused() {
        assertThrows(MazeSolutionException.class, solution::moveNorth);
        assertThrows(MazeSolutionException.class, solution::moveWest);
        // The path holds only the start, so there is nothing to back up.
        assertThrows(MazeSolutionException.class, solution::backUp);
        solution.moveEast();
        solution.moveSouth();
        assertThrows(MazeSolutionException.class, solution::moveEast);
        assertThrows(MazeSolutionException.class, solution::moveSouth);
    }

    @Test
    public void aCloneMovesAlone() {
        MazeSolutionImpl copy = (MazeSolutionImpl) solution.clone();
        copy.moveEast();
        assertEquals("MazeSolution[(0,0)]", solution.toString());
        assertEquals("MazeSolution[(0,0)(1,0)]", copy.toString());
    }
}
