import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

/**
 * This panel draws the current maze and solution. It also serves as the generator and solver
 * listener. Its callbacks run on the worker thread doing the work, so the pauses in them slow that
 * work down to animation speed.
 */
public class MazeDisplayPanel extends JPanel
implements MazeGeneratorListener, MazeSolverListener
{
    /**
     * The Maze instance representing the current state of the maze being displayed
     */
    private Maze currentMaze=null;

    /**
     * The MazeSolution instance representing the current solution being displayed
     */
    private MazeSolution currentSolution=null;

    /**
     * Flag which specifies whether to animate the generation of the maze or not.
     *
     * Defaults to false.
     */
    private boolean animateGeneration=false;

    /**
     * Flag which specifies whether to animate the display of the current solution
     * being explored by the solution algorithm or not.
     *
     * Defaults to false.
     */
    private boolean animateSolution=false;

    /**
     * The solution is drawn in SOLUTION_COLOR on top of walls in WALL_COLOR, over
     * BACKGROUND_COLOR.
     */
    private static final Color BACKGROUND_COLOR=Color.white;
    private static final Color WALL_COLOR=Color.black;
    private static final Color SOLUTION_COLOR=Color.red;

    /**
     * Constructs a new MazeDisplayPanel initially with no maze to display.
     */
    public MazeDisplayPanel()
    {
        super();
        setBackground(BACKGROUND_COLOR);
        // Being opaque makes super.paintComponent fill the whole panel with the background colour,
        // which clears the previous frame before each repaint.
        setOpaque(true);
    }

    /**
     * This only has an effect when animating. It shows the maze and then blocks the generator for
     * 40 ms.
     */
    public void startingMazeGeneration(Maze maze)
    {
        if (animateGeneration)
        {
            setCurrentMaze(maze);
            try
            {
                // An interrupt only cuts this pause short; generation then carries on.
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * Callback indicating that the specified Maze has been modified by the MazeGenerator which is currently
     * generating a maze. This generally indicates that a section of the maze has been completed.
     *
     * Implementations of this interface might want to update a display of the current maze and pause briefly
     * before returning to allow the generator algorithm to continue.
     *
     * @param maze the Maze being generated which should not be modified by this method.
     */
    public void mazeModified(Maze maze)
    {
        // Without animation the partial maze is neither shown nor paused on; only the finished
        // maze is displayed.
        if (animateGeneration)
        {
            setCurrentMaze(maze);
            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
            }
        }
    }

    /**
     * Callback indicating that the specified solution is starting to be generated. If a listener is attached
     * a callback interface must be passed into the actual solver routine which will then be called
     * each time the solution is changed.
     *
     * The current state of the solution is specified in solution and may be modified further by the
     * algorithm implementation.
     *
     * @param solution the current state of the solution.
     */
    public void startingMazeSolution(MazeSolution solution)
    {
        // When animation is off, the solver runs at full speed and only its returned solution is
        // shown.
        if (animateSolution)
        {
            setCurrentSolution(solution);
            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException e)
            {
            }
        }
    }


    /**
     * Callback indicating that the specified solution has been changed. This generally indicates that the solution
     * has been completed or that a portion of it has been completed. This solution may be incomplete (for example,
     * a path which ends somewhere in the middle of the maze), so its solutionComplete flag should be checked
     * before concluding the maze has been solved!
     *
     * The specified solution should NOT be modified. The current state of the solution is specified in solution
     * and may be modified further by the algorithm implementation.
     *
     * @param solution the current (potentially partial) solution.
     */
    public void solutionChanged(MazeSolution solution)
    {
        // Each call shows the path just extended. With the breadth-first solver, successive frames
        // can jump between different branches.
        if (animateSolution)
        {
            setCurrentSolution(solution);
            try
            {
                Thread.sleep(40);
            }
            catch (InterruptedException ex)
            {
            }
        }
    }


    public Maze getCurrentMaze()
    {
        return currentMaze;
    }

    public void setCurrentMaze(Maze currentMaze)
    {
        this.currentMaze=currentMaze;
        // repaint only requests a later paint, and the actual drawing happens in paintComponent.
        repaint();
    }

    public MazeSolution getCurrentSolution()
    {
        return currentSolution;
    }

    public void setCurrentSolution(MazeSolution currentSolution)
    {
        this.currentSolution=currentSolution;
        repaint();
    }

    public void setAnimateGeneration(boolean animateGeneration)
    {
        this.animateGeneration=animateGeneration;
    }

    public void setAnimateSolution(boolean animateSolution)
    {
        this.animateSolution=animateSolution;
    }

    /**
     * The background is cleared first, then the walls, then the solution on top. A solution is
     * never drawn without a maze, because cell positions are scaled from the maze size.
     */
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        if (currentMaze!=null)
        {
            paintMaze(g);
            if (currentSolution!=null)
                paintSolution(g);
        }
    }

    /**
     * Each cell draws only its own north and west walls, so a shared wall is drawn once. The
     * maze's bottom and right edges have no neighbouring cell and get their own loops below.
     */
    private void paintMaze(Graphics g)
    {
        g.setColor(WALL_COLOR);

        // Iterate over all cells in the maze, drawing their north and west walls.
        for (int x=0; x<currentMaze.getWidth(); x++)
        {
            for (int y=0; y<currentMaze.getHeight(); y++)
            {
                Rectangle r=getRectangleFromPosition(g, x, y);

                // See if we can move north from current position, drawing a line there
                // if not unless the position is either the maze start or the maze end
                // and directly opposite to the maze edge.
                if (!currentMaze.canMoveNorthFrom(x, y))
                {
                    boolean drawLine=true;
                    if (((x==currentMaze.getStartXPosition() &&
                            y==currentMaze.getStartYPosition())
                            ||
                            (x==currentMaze.getEndXPosition() &&
                                    y==currentMaze.getEndYPosition())))
                    {
                        // The top edge is left open for the start or end cell when it sits in row
                        // 0 but in neither corner. A cell at (0,0) opens west instead, through the
                        // check below, and one at the top-right corner opens east.
                        if (x!=0 && x!=currentMaze.getWidth()-1 && y==0)
                            drawLine=false;
                    }
                    if (drawLine)
                        g.drawLine(r.x, r.y, r.x+r.width, r.y);
                }

                // See if we can move west from current position, drawing a line there
                // if not unless the position is either the maze start or the maze end
                // and directly opposite to the maze edge.
                if (!currentMaze.canMoveWestFrom(x, y))
                {
                    boolean drawLine=true;
                    if (((x==currentMaze.getStartXPosition() &&
                            y==currentMaze.getStartYPosition())
                            ||
                            (x==currentMaze.getEndXPosition() &&
                                    y==currentMaze.getEndYPosition())))
                    {
                        // The left edge is left open for the start or end cell in column 0, in any
                        // row.
                        if (x==0)
                            drawLine=false;
                    }
                    if (drawLine)
                        g.drawLine(r.x, r.y, r.x, r.y+r.height);
                }
            }
        }

        // Draw the bottom outside wall of the maze except where the start and end position exit.
        for (int x=0; x<currentMaze.getWidth(); x++)
        {
            Rectangle r=getRectangleFromPosition(g, x, currentMaze.getHeight()-1);
            if (!currentMaze.canMoveSouthFrom(x, currentMaze.getHeight()-1))
            {
                boolean drawLine=true;
                if ((x==currentMaze.getStartXPosition()
                        && currentMaze.getStartYPosition()==currentMaze.getHeight()-1)
                        ||
                        (x==currentMaze.getEndXPosition() &&
                                currentMaze.getEndYPosition()==currentMaze.getHeight()-1))
                {
                    // The bottom edge stays closed at the corners. The bottom-left start or end
                    // opens west in the loop above, and the bottom-right one opens east in the
                    // next loop.
                    if (x!=0 && x!=currentMaze.getWidth()-1)
                        drawLine=false;
                }
                if (drawLine)
                    g.drawLine(r.x, r.y+r.height, r.x+r.width, r.y+r.height);
            }
        }

        // Draw the right outside wall of the maze except where the start and end position exit.
        for (int y=0; y<currentMaze.getHeight(); y++)
        {
            Rectangle r=getRectangleFromPosition(g,
                    currentMaze.getWidth()-1,
                    y);
            if (!currentMaze.canMoveEastFrom(currentMaze.getWidth()-1, y))
            {
                boolean drawLine=true;
                // The right edge is opened for the start or end cell in the last column, in any
                // row, including the bottom-right corner.
                if ((currentMaze.getStartXPosition()==currentMaze.getWidth()-1
                        && y==currentMaze.getStartYPosition())
                        ||
                        (currentMaze.getEndXPosition()==currentMaze.getWidth()-1
                                && y==currentMaze.getEndYPosition()))
                    drawLine=false;
                if (drawLine)
                    g.drawLine(r.x+r.width, r.y, r.x+r.width, r.y+r.height);
            }
        }
    }

    private void paintSolution(Graphics g)
    {
        g.setColor(SOLUTION_COLOR);
        int solutionLength=currentSolution.getLength();
        int[] xPositions=currentSolution.getXPositions();
        int[] yPositions=currentSolution.getYPositions();
        Point startPoint=getCenterPointFromPosition(g, xPositions[0], yPositions[0]);
        // This zero-length line marks the start cell, so a one-position path is still visible.
        g.drawLine(startPoint.x, startPoint.y, startPoint.x, startPoint.y);
        // Each segment joins the centres of two consecutive path cells.
        for (int i=1; i<solutionLength; i++)
        {
            Point p1=getCenterPointFromPosition(g, xPositions[i-1], yPositions[i-1]);
            Point p2=getCenterPointFromPosition(g, xPositions[i], yPositions[i]);
            g.drawLine(p1.x, p1.y, p2.x, p2.y);
        }
    }

    /**
     * Returns the Rectangle which bounds the specified maze position or an empty Rectangle
     * if no maze to display.
     *
     * The specified graphics object may be used to allocate colors or fonts but should not
     * be modified to paint the representation.
     *
     * @param g the Graphics object to use for allocations.
     * @param x the column index of the maze to get the Rectangle for.
     * @param y the row index of the maze to get the Rectangle for.
     * @return the Rectangle representing the specified (x,y) position in the maze.
     */
    private Rectangle getRectangleFromPosition(Graphics g, int x, int y)
    {
        // Without a maze there is nothing to scale to, so an empty rectangle is returned.
        if (currentMaze==null)
            return new Rectangle(0, 0, 0, 0);
        Insets insets=getInsets();
        // One pixel is subtracted so the right and bottom outer walls, drawn at r.x+r.width and
        // r.y+r.height, land on the last visible pixel instead of just outside.
        int componentWidth=getWidth()-insets.left-insets.right-1;
        int componentHeight=getHeight()-insets.top-insets.bottom-1;
        // Both edges are computed in double and truncated separately, and the width is their
        // difference. Neighbouring cells therefore share edges exactly, with no gap or drift.
        // Example: a width of 399 over 10 columns gives cell 0 the span 0..39 and cell 1 the span
        // 39..79.
        double xoffset=(componentWidth*x)/(double) currentMaze.getWidth();
        double xoffset2=(componentWidth*(x+1))/(double) currentMaze.getWidth();
        double yoffset=(componentHeight*y)/(double) currentMaze.getHeight();
        double yoffset2=(componentHeight*(y+1))/(double) currentMaze.getHeight();
        return new Rectangle(insets.left+(int) xoffset, insets.top+(int) yoffset,
                (int) xoffset2-(int) xoffset,
                (int) yoffset2-(int) yoffset);
    }

    /**
     * Returns the Point which is the center of the Rectangle which bounds the specified
     * maze position or {0,0} if no maze to display.
     *
     * The specified graphics object may be used to allocate colors or fonts but should not
     * be modified to paint the representation.
     *
     * @param g the Graphics object to use for allocations.
     * @param x the column index of the maze to get the Rectangle for.
     * @param y the row index of the maze to get the Rectangle for.
     * @return the center of the Rectangle representing the specified (x,y) position in the maze.
     */
    private Point getCenterPointFromPosition(Graphics g, int x, int y)
    {
        if (currentMaze==null)
            return new Point(0, 0);
        Rectangle r=getRectangleFromPosition(g, x, y);
        // Integer halving puts the centre on or just left of and above the true middle.
        return new Point(r.x+r.width/2, r.y+r.height/2);
    }
}
