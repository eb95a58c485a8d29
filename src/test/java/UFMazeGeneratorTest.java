/*
 * Checks that UFMazeGenerator carves a maze where every cell is reachable from (0,0) through
 * exactly w*h-1 openings, which rules out loops, and that the listener hears one start and one
 * change per opening.
 */
import static org.junit.Assert.*;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;

public class UFMazeGeneratorTest {

    /**
     * Both tests share these counts; the fresh instance JUnit makes for each test starts them at
     * zero.
     */
    private int starts, changes;
    private final MazeGeneratorListener counter = new MazeGeneratorListener() {
        public void startingMazeGeneration(Maze m) { starts++; }
        public void mazeModified(Maze m) { changes++; }
    };

    @Test
    public void everyCellIsReachedByExactlyOnePath() {
        int w = 7, h = 4;
        Maze maze = new UFMazeGenerator().generateMaze(w, h, counter);
        assertEquals(w, maze.getWidth());
        assertEquals(h, maze.getHeight());

        int open = 0;
        // Counting only east and south openings counts each shared wall once; 7x4 gives 28 cells,
        // so 27 openings.
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++)
                open += (maze.canMoveEastFrom(x, y) ? 1 : 0) + (maze.canMoveSouthFrom(x, y) ? 1 : 0);
        assertEquals(w * h - 1, open);
        assertEquals(1, starts);
        assertEquals(w * h - 1, changes);

        boolean[][] seen = new boolean[w][h];
        Deque<int[]> todo = new ArrayDeque<>();
        todo.add(new int[] {0, 0});
        int reached = 0;
        // pop takes from the head while add appends at the tail, so the search runs breadth-first;
        // seen skips cells that are reached twice.
        while (!todo.isEmpty()) {
            int[] cell = todo.pop();
            int x = cell[0], y = cell[1];
            if (seen[x][y])
                continue;
            seen[x][y] = true;
            reached++;
            if (maze.canMoveNorthFrom(x, y)) todo.add(new int[] {x, y - 1});
            if (maze.canMoveSouthFrom(x, y)) todo.add(new int[] {x, y + 1});
            if (maze.canMoveWestFrom(x, y)) todo.add(new int[] {x - 1, y});
            if (maze.canMoveEastFrom(x, y)) todo.add(new int[] {x + 1, y});
        }
        assertEquals(w * h, reached);
    }

    @Test
    public void aSingleColumnOrRowIsOneOpenCorridor() {
        Maze column = new UFMazeGenerator().generateMaze(1, 5, counter);
        Maze row = new UFMazeGenerator().generateMaze(5, 1, counter);
        // With a single column or row, the only tree opens all four inner walls.
        for (int i = 1; i < 5; i++) {
            assertTrue(column.canMoveNorthFrom(0, i));
            assertTrue(row.canMoveWestFrom(i, 0));
        }
    }
}
