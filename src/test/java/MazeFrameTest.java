/*
 * Drives the maze window as a user would: buttons are found by their text in the component tree,
 * clicked on the Swing event thread and their results polled for, then the solution is checked
 * step by step against the maze's walls. The second test runs the worker jobs directly to see
 * which buttons are left enabled.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Drives the window that MazeUserInterface opens, as a user clicks it. Needs a display.
 */
public class MazeFrameTest {

    private Frame frame;

    @Test
    public void generatesAndSolvesAMediumMaze() throws Exception {
        SwingUtilities.invokeAndWait(() -> new MazeUserInterface().run());
        Frame[] frames = Frame.getFrames();
        // Takes the last frame the application has created as the one that run() opened.
        frame = frames[frames.length - 1];
        MazeDisplayPanel panel = (MazeDisplayPanel) find(frame, null);
        try {
            click("Medium (20x20)");
            // Choosing Medium must deselect Small, so the size buttons act as one group.
            assertFalse(((AbstractButton) find(frame, "Small (10x10)")).isSelected());
            click("Generate Maze");
            // Solve Maze becoming enabled is taken as the sign that generation has finished.
            waitFor(() -> find(frame, "Solve Maze").isEnabled());
            Maze maze = panel.getCurrentMaze();
            assertEquals(20, maze.getWidth());
            assertEquals(20, maze.getHeight());

            click("Solve Maze");
            waitFor(() -> panel.getCurrentSolution() != null);
            MazeSolution solution = panel.getCurrentSolution();
            assertTrue(solution.solutionComplete());
            int[] xs = solution.getXPositions(), ys = solution.getYPositions();
            assertEquals(0, xs[0]);
            assertEquals(0, ys[0]);
            // Each step must move one cell through an open wall; for example, (3,4) to (4,4) needs
            // dx 1, dy 0 and canMoveEastFrom(3,4).
            for (int i = 1; i < solution.getLength(); i++) {
                int dx = xs[i] - xs[i - 1], dy = ys[i] - ys[i - 1];
                int x = xs[i - 1], y = ys[i - 1];
                assertTrue("step " + i, dx == 1 && dy == 0 && maze.canMoveEastFrom(x, y)
                        || dx == -1 && dy == 0 && maze.canMoveWestFrom(x, y)
                        || dx == 0 && dy == 1 && maze.canMoveSouthFrom(x, y)
                        || dx == 0 && dy == -1 && maze.canMoveNorthFrom(x, y));
            }
            assertEquals(19, xs[xs.length - 1]);
            assertEquals(19, ys[ys.length - 1]);
        } finally {
            // The frame is disposed in finally so that a failed assertion does not leave the
            // window open.
            frame.dispose();
        }
    }

    @Test
    public void aFailedJobLeavesTheWindowUsable() {
        MazeFrame mazeFrame = new MazeFrame();
        try {
            // run() is called directly, so the job runs to completion on the test thread before
            // the asserts.
            mazeFrame.new MazeGenerationThread((w, h, listener) -> {
                throw new IllegalStateException("generation failed");
            }).run();
            assertTrue(find(mazeFrame, "Generate Maze").isEnabled());
            assertFalse(find(mazeFrame, "Solve Maze").isEnabled());

            mazeFrame.new MazeSolutionThread(new BFMazeSolver(), null).run();
            assertTrue(find(mazeFrame, "Generate Maze").isEnabled());
        } finally {
            mazeFrame.dispose();
        }
    }

    private void click(String text) throws Exception {
        AbstractButton button = (AbstractButton) find(frame, text);
        // doClick runs on the event thread, and invokeAndWait returns only after the click's
        // listeners have run.
        SwingUtilities.invokeAndWait(button::doClick);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks up to 200 times, 50 ms apart, for about ten seconds; the final assert fails the
        // test if the condition is still false.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
            Thread.sleep(50);
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The button with this text, or the MazeDisplayPanel when text is null. */
    private static Component find(Container container, String text) {
        for (Component c : container.getComponents()) {
            if (text == null ? c instanceof MazeDisplayPanel
                    : c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
                return c;
            // Descends into nested containers depth-first and returns the first match found.
            if (c instanceof Container) {
                Component found = find((Container) c, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
