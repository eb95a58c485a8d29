/*
 * Builds a fixed-size window with the maze display panel on the left and two control panels on the
 * right, one for generating a maze and one for solving it. Every button click arrives at
 * actionPerformed, which either keeps the radio buttons mutually exclusive by hand or starts a
 * worker thread. The generation thread reads the size and animation choices, runs a generator with
 * the display panel as its listener and stores the result on the panel. The solution thread then
 * solves the maze the panel held when Solve was clicked, again reporting progress to the panel.
 * Both threads disable the controls while they run, and the solver controls stay disabled until
 * the panel holds a maze.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * The JFrame which hosts the UI for the Maze generation / solution application.
 */
public class MazeFrame extends JFrame implements ActionListener
{

    /**
     * The MazeDisplayPane used to display the current Maze and solution in action.
     */
    private MazeDisplayPanel mazeDisplayPanel;

    /**
     * Generator controls; their enabled states are switched together by
     * setGeneratorButtonEnabledStates, and the radio buttons belong to no ButtonGroup, so
     * actionPerformed keeps each group exclusive.
     */
    private JRadioButton useStudentGeneratorButton;
    private JRadioButton useProvidedGeneratorButton;
    private JRadioButton smallMazeButton;
    private JRadioButton mediumMazeButton;
    private JRadioButton largeMazeButton;
    private JCheckBox animateGeneration;
    private JButton generateMazeButton;

    /**
     * Solver controls, switched together by setSolverButtonEnabledStates; these start disabled and
     * are first enabled only after a generation leaves a maze on the display panel.
     */
    private JRadioButton useStudentSolverButton;
    private JRadioButton useProvidedSolverButton;
    private JCheckBox animateSolution;
    private JButton solveMazeButton;

    public MazeFrame()
    {
        super("ICS 23 / CSE 23 Summer 2012 Project #1: Dark at the End of the Tunnel");
        // The size is fixed by setResizable(false), so the display panel's area, and with it the
        // cell sizes the panel computes, stays the same after layout.
        setSize(700, 500);
        setResizable(false);
        buildUI();

        // Closing the window ends the whole process, including any generation or solution thread
        // still running.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                System.exit(0);
            }
        });
        // With DO_NOTHING_ON_CLOSE, Swing neither hides nor disposes the frame itself, so the
        // windowClosing handler above is the only close behaviour.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    }

    /**
     * Lays out the display panel in column 0, spanning both rows, and the generator and solver
     * panels in column 1, rows 0 and 1. It then sets the initial enabled states.
     */
    public void buildUI()
    {
        GridBagLayout layout=new GridBagLayout();
        getContentPane().setLayout(layout);

        /**
         * Create and add MazeDisplayPanel which takes up the majority of the window.
         */
        mazeDisplayPanel=new MazeDisplayPanel();
        getContentPane().add(mazeDisplayPanel);
        // Container.add without constraints gives GridBagLayout no constraints, so this explicit
        // call is what places the panel. The weights of 1.0 and fill BOTH hand it all the extra
        // space, so the maze takes most of the window.
        layout.addLayoutComponent(mazeDisplayPanel,
                new GridBagConstraints(0, 0, 1, 2,
                        1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        new Insets(5, 5, 5, 5), 0, 0));

        /**
         * Create and add UI components needed for maze generation.
         */
        JPanel generateButtonPanel=new JPanel();
        GridBagLayout generateButtonLayout=new GridBagLayout();
        generateButtonPanel.setLayout(generateButtonLayout);
        getContentPane().add(generateButtonPanel);
        // A weight of 0.0 in x keeps the control column at its preferred width, while a weight of
        // 1.0 in y shares the height with the solver panel below.
        layout.addLayoutComponent(generateButtonPanel,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));

        // Add "use student generator" button
        useStudentGeneratorButton=new JRadioButton("Use my generator", false);
        useStudentGeneratorButton.addActionListener(this);
        generateButtonPanel.add(useStudentGeneratorButton);
        // Each control sits in column 0 of the inner grid, one row per control in the order they
        // are added. A bottom inset of 10 instead of 0 separates the generator choice and the size
        // choice from what follows.
        generateButtonLayout.addLayoutComponent(useStudentGeneratorButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "use provided generator" button
        useProvidedGeneratorButton=new JRadioButton("Use provided generator", true);
        useProvidedGeneratorButton.addActionListener(this);
        generateButtonPanel.add(useProvidedGeneratorButton);
        generateButtonLayout.addLayoutComponent(useProvidedGeneratorButton,
                new GridBagConstraints(0, 1, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 10, 5), 0, 0));

        // Add "small (10x10) maze" button
        smallMazeButton=new JRadioButton("Small (10x10)", true);
        smallMazeButton.addActionListener(this);
        generateButtonPanel.add(smallMazeButton);
        generateButtonLayout.addLayoutComponent(smallMazeButton,
                new GridBagConstraints(0, 2, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "medium (20x20) maze" button
        mediumMazeButton=new JRadioButton("Medium (20x20)", false);
        mediumMazeButton.addActionListener(this);
        generateButtonPanel.add(mediumMazeButton);
        generateButtonLayout.addLayoutComponent(mediumMazeButton,
                new GridBagConstraints(0, 3, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "large (30x30) maze" button
        largeMazeButton=new JRadioButton("Large (30x30)", false);
        largeMazeButton.addActionListener(this);
        generateButtonPanel.add(largeMazeButton);
        generateButtonLayout.addLayoutComponent(largeMazeButton,
                new GridBagConstraints(0, 4, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 10, 5), 0, 0));

        // Add "animate generation" button
        animateGeneration=new JCheckBox("Animate", false);
        // No action listener is attached here: the generation thread reads the checkbox once, when
        // it starts, so toggling it during a run has no effect on that run.
        generateButtonPanel.add(animateGeneration);
        generateButtonLayout.addLayoutComponent(animateGeneration,
                new GridBagConstraints(0, 5, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "generate maze" button
        generateMazeButton=new JButton("Generate Maze");
        generateMazeButton.addActionListener(this);
        generateButtonPanel.add(generateMazeButton);
        generateButtonLayout.addLayoutComponent(generateMazeButton,
                new GridBagConstraints(0, 6, 1, 1, 0.0,
                        0.0, GridBagConstraints.SOUTH,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));

        /**
         * Create and add UI components needed for maze solution.
         */
        JPanel solveButtonPanel=new JPanel();
        GridBagLayout solveButtonLayout=new GridBagLayout();
        solveButtonPanel.setLayout(solveButtonLayout);
        getContentPane().add(solveButtonPanel);
        layout.addLayoutComponent(solveButtonPanel,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.EAST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));

        // Add "use student solver" button
        useStudentSolverButton=new JRadioButton("Use my solver", false);
        useStudentSolverButton.addActionListener(this);
        solveButtonPanel.add(useStudentSolverButton);
        solveButtonLayout.addLayoutComponent(useStudentSolverButton,
                new GridBagConstraints(0, 0, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "use provided solver" button
        useProvidedSolverButton=new JRadioButton("Use provided solver", true);
        useProvidedSolverButton.addActionListener(this);
        solveButtonPanel.add(useProvidedSolverButton);
        solveButtonLayout.addLayoutComponent(useProvidedSolverButton,
                new GridBagConstraints(0, 1, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "animate solution" button
        animateSolution=new JCheckBox("Animate");
        // Like the generator checkbox, this one is read only at the start of each solution thread.
        solveButtonPanel.add(animateSolution);
        solveButtonLayout.addLayoutComponent(animateSolution,
                new GridBagConstraints(0, 2, 1, 1, 0.0,
                        0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 5), 0, 0));

        // Add "solve maze" button
        solveMazeButton=new JButton("Solve Maze");
        solveMazeButton.addActionListener(this);
        solveButtonPanel.add(solveMazeButton);
        solveButtonLayout.addLayoutComponent(solveMazeButton,
                new GridBagConstraints(0, 3, 1, 1, 0.0,
                        0.0, GridBagConstraints.SOUTH,
                        GridBagConstraints.NONE,
                        new Insets(5, 5, 5, 5), 0, 0));

        // The solver controls begin disabled because the display panel holds no maze yet.
        enableGeneratorButtons();
        disableSolverButtons();
    }


    private void disableButtons()
    {
        disableGeneratorButtons();
        disableSolverButtons();
    }

    private void disableGeneratorButtons()
    {
        setGeneratorButtonEnabledStates(false);
    }

    private void disableSolverButtons()
    {
        setSolverButtonEnabledStates(false);
    }

    private void enableButtons()
    {
        enableGeneratorButtons();
        enableSolverButtons();
    }

    private void enableGeneratorButtons()
    {
        setGeneratorButtonEnabledStates(true);
    }

    private void enableSolverButtons()
    {
        setSolverButtonEnabledStates(true);
    }

    /**
     * Sets every generator control to the same state; a control added to the generator panel must
     * be added here too, or it stays usable while a thread is running.
     */
    private void setGeneratorButtonEnabledStates(boolean enabled)
    {
        useStudentGeneratorButton.setEnabled(enabled);
        useProvidedGeneratorButton.setEnabled(enabled);
        smallMazeButton.setEnabled(enabled);
        mediumMazeButton.setEnabled(enabled);
        largeMazeButton.setEnabled(enabled);
        animateGeneration.setEnabled(enabled);
        generateMazeButton.setEnabled(enabled);
    }

    private void setSolverButtonEnabledStates(boolean enabled)
    {
        useStudentSolverButton.setEnabled(enabled);
        useProvidedSolverButton.setEnabled(enabled);
        animateSolution.setEnabled(enabled);
        solveMazeButton.setEnabled(enabled);
    }

    /**
     * Runs maze generation off the thread that delivers the button clicks, so the panel can
     * repaint between the listener callbacks while animation is on.
     */
    public class MazeGenerationThread extends Thread
    {
        private MazeGenerator generator;

        public MazeGenerationThread(MazeGenerator generator)
        {
            this.generator=generator;
        }

        public void run()
        {
            // The old path is cleared first; otherwise it would be drawn over the new maze once
            // the panel's maze is replaced.
            mazeDisplayPanel.setCurrentSolution(null);
            // Disabling every control stops a second generation or a solve from starting while
            // this one runs.
            disableButtons();
            // The animation flag is copied to the panel before generation, because the panel's
            // listener callbacks consult it on each change.
            mazeDisplayPanel.setAnimateGeneration(animateGeneration.isSelected());
            int size;
            // With no ButtonGroup the size choice is read button by button: small gives 10, medium
            // gives 20, and anything else, including none selected, gives 30, used for both width
            // and height.
            if (smallMazeButton.isSelected())
                size=10;
            else if (mediumMazeButton.isSelected())
                size=20;
            else
                size=30;
            // On an exception the trace is printed and the generator buttons are still re-enabled;
            // the solver buttons only once the panel holds a maze. If animation was on, the panel
            // may already show the partly generated maze.
            try
            {
                Maze maze=generator.generateMaze(size, size, mazeDisplayPanel);
                mazeDisplayPanel.setCurrentMaze(maze);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            enableGeneratorButtons();
            // After a failed first generation the panel still has no maze, so the solver controls
            // stay disabled; after an earlier success they return for the maze that is still
            // shown.
            if (mazeDisplayPanel.getCurrentMaze()!=null)
                enableSolverButtons();
        }
    }

    /**
     * Solves the given maze on its own thread, with the display panel as the listener, so an
     * animated search can be watched as it runs.
     */
    public class MazeSolutionThread extends Thread
    {
        private MazeSolver solver;
        private Maze maze;

        /**
         * The maze is fixed when the thread is built, taken from the panel at the moment Solve is
         * clicked.
         */
        public MazeSolutionThread(MazeSolver solver, Maze maze)
        {
            this.solver=solver;
            this.maze=maze;
        }

        public void run()
        {
            disableButtons();
            // The panel's listener methods check this flag on each callback, pausing and
            // repainting only when it is set.
            mazeDisplayPanel.setAnimateSolution(animateSolution.isSelected());
            // As with generation, an exception prints its trace and the buttons are re-enabled.
            try
            {
                // The returned solution replaces whatever partial path the listener callbacks left
                // on the panel.
                MazeSolution solution=solver.solveMaze(maze, mazeDisplayPanel);
                mazeDisplayPanel.setCurrentSolution(solution);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // Both groups are re-enabled, since a maze is known to exist whenever a solve could be
            // started.
            enableButtons();
        }
    }


    /**
     * Builds a generator for the chosen option and hands it to a new MazeGenerationThread, so this
     * returns at once to the click handler.
     */
    private void generateMaze()
    {
        MazeGenerator g=null;
        if (useStudentGeneratorButton.isSelected())
        {
            g=new UFMazeGenerator();
        }
        else
        {
            g=new UFMazeGenerator();
        }

        Thread generatorThread=new MazeGenerationThread(g);
        generatorThread.start();
    }

    /**
     * Picks a solver by the radio selection and starts a MazeSolutionThread on the panel's current
     * maze; the solver controls can only be clicked once that maze is non-null.
     */
    private void solveMaze()
    {
        MazeSolver s=null;
        if (useStudentSolverButton.isSelected())
        {
            s=new BFMazeSolver();
        }
        else
        {
            s=new BFMazeSolver(); // Implements breadth-first search to find shortest solution
        }

        Thread solverThread=new MazeSolutionThread(s, mazeDisplayPanel.getCurrentMaze());
        solverThread.start();
    }

    /**
     * Dispatches by comparing the event source with each control by reference; sources without a
     * branch, such as the two checkboxes, fall through and do nothing.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source=e.getSource();
        if (source==useStudentGeneratorButton)
        {
            // A JRadioButton outside a ButtonGroup toggles off when clicked again, so the clicked
            // button is explicitly reselected and its partner cleared, keeping exactly one choice
            // set.
            useStudentGeneratorButton.setSelected(true);
            useProvidedGeneratorButton.setSelected(false);
        }
        else if (source==useProvidedGeneratorButton)
        {
            useProvidedGeneratorButton.setSelected(true);
            useStudentGeneratorButton.setSelected(false);
        }
        else if (source==smallMazeButton)
        {
            // Clearing the other two sizes keeps the if/else chain in the generation thread
            // reading the size the user last clicked.
            smallMazeButton.setSelected(true);
            mediumMazeButton.setSelected(false);
            largeMazeButton.setSelected(false);
        }
        else if (source==mediumMazeButton)
        {
            smallMazeButton.setSelected(false);
            mediumMazeButton.setSelected(true);
            largeMazeButton.setSelected(false);
        }
        else if (source==largeMazeButton)
        {
            smallMazeButton.setSelected(false);
            mediumMazeButton.setSelected(false);
            largeMazeButton.setSelected(true);
        }
        else if (source==generateMazeButton)
        {
            generateMaze();
        }
        else if (source==useStudentSolverButton)
        {
            useStudentSolverButton.setSelected(true);
            useProvidedSolverButton.setSelected(false);
        }
        else if (source==useProvidedSolverButton)
        {
            useProvidedSolverButton.setSelected(true);
            useStudentSolverButton.setSelected(false);
        }
        else if (source==solveMazeButton)
        {
            solveMaze();
        }
    }
}
