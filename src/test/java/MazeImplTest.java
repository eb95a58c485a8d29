/*
 * Checks a maze 3 wide and 2 high: it starts fully walled, each wall is shared by the two cells it
 * separates, and positions outside the grid are refused.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MazeImplTest {

    @Test
    public void newMazeHasEveryWall() {
        Maze maze = MazeFactory.createMaze(3, 2);
        for (int x = 0; x < 3; x++)
            for (int y = 0; y < 2; y++)
                assertFalse(maze.canMoveNorthFrom(x, y) || maze.canMoveSouthFrom(x, y)
                        || maze.canMoveEastFrom(x, y) || maze.canMoveWestFrom(x, y));
    }

    @Test
    public void aWallIsSharedByItsTwoCells() {
        MazeImpl maze = (MazeImpl) MazeFactory.createMaze(3, 2);
        maze.removeWallEastOf(1, 0);
        assertTrue(maze.canMoveWestFrom(2, 0));
        maze.removeWallSouthOf(2, 0);
        assertTrue(maze.canMoveNorthFrom(2, 1));
        // Walls are added back from the other side, so each check reads the wall through the
        // opposite cell.
        maze.addWallWestOf(2, 0);
        assertFalse(maze.canMoveEastFrom(1, 0));
        maze.addWallNorthOf(2, 1);
        assertFalse(maze.canMoveSouthFrom(2, 0));
    }

    @Test
    public void positionOutsideTheMazeIsRefused() {
        Maze maze = MazeFactory.createMaze(3, 2);
        // x runs from 0 to 2 and y from 0 to 1, so x=3 and y=2 are one past the edge and -1 is
        // below it.
        assertThrows(IllegalArgumentException.class, () -> maze.canMoveNorthFrom(3, 0));
        assertThrows(IllegalArgumentException.class, () -> maze.canMoveSouthFrom(0, 2));
        assertThrows(IllegalArgumentException.class, () -> maze.canMoveWestFrom(-1, 0));
    }
}
