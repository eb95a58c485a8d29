/**
 * A rectangular maze of width columns and height rows. Position (0,0) is the top-left cell; north
 * lowers y and west lowers x.
 */
public interface Maze {

    /** @return the number of columns */
    int getWidth();

    /** @return the number of rows */
    int getHeight();

    /** @return the x-position of the start of the maze */
    int getStartXPosition();

    /** @return the y-position of the start of the maze */
    int getStartYPosition();

    /** @return the x-position of the end of the maze */
    int getEndXPosition();

    /** @return the y-position of the end of the maze */
    int getEndYPosition();

    /** @return true if no wall lies north of position (x,y) */
    boolean canMoveNorthFrom(int x, int y);

    /** @return true if no wall lies south of position (x,y) */
    boolean canMoveSouthFrom(int x, int y);

    /** @return true if no wall lies east of position (x,y) */
    boolean canMoveEastFrom(int x, int y);

    /** @return true if no wall lies west of position (x,y) */
    boolean canMoveWestFrom(int x, int y);
}
