/*
 * Builds a random maze with exactly one path between any two cells by knocking down walls until
 * all cells are joined. It starts from a fully walled MazeImpl and a union-find forest in which
 * each cell is its own set. It then repeatedly draws a random interior wall and removes it only
 * when the cells on either side lie in different sets, merging those sets. Each removal lowers the
 * component count by one, so the loop ends after width*height-1 removals. The listener sees the
 * maze before the first removal and after each one.
 */
import java.util.Random;

/**
 * Creates mazes by randomly removing walls between cells, using union-find
 * to only remove walls between cells that are not yet connected.
 */

public class UFMazeGenerator implements MazeGenerator {
    
    /**
     * Parent links of the union-find forest, stored as packed positions; a cell that holds its own
     * position is a root.
     */
    private long[][] cells;
    /**
     * Size of each set, kept current only at root cells and used by union to hang the smaller tree
     * under the larger.
     */
    private int[][] count;

    public Maze generateMaze(int width, int height, MazeGeneratorListener mgl) {
        Random rand = new Random();
        this.cells = new long[width][height];
        this.count = new int[width][height];

        for(int x = 0; x < width; x++){
            for (int y = 0; y<height; y++){
                cells[x][y] = UFMazeGenerator.makePosition(x, y);
                count[x][y]=1;
            }
        }
            
           
        
        int connectedComponentCount = width*height;
        MazeImpl maze = new MazeImpl(width,height);
        mgl.startingMazeGeneration(maze);


         while(connectedComponentCount>1){
            // A maze one cell wide has only north walls inside it, and one cell high only west walls.
            boolean selectWestWall = height==1 || (width>1 && rand.nextBoolean());
            if (selectWestWall == true) {
                // cellX ranges over 1..width-1, so the chosen west wall always lies between two
                // cells, (cellX-1, cellY) and (cellX, cellY).
                int cellX = rand.nextInt(width-1)+1;
                int cellY = rand.nextInt(height);
                long position1 = UFMazeGenerator.makePosition(cellX-1,cellY);
                long position2 = UFMazeGenerator.makePosition(cellX,cellY);
                // A shared root means the cells are already connected, so removing this wall would
                // create a loop; the wall stays and a new one is drawn.
                if(this.find(position1)!=this.find(position2)){
                this.union(position1, position2);
                connectedComponentCount = connectedComponentCount-1;
                maze.removeWallWestOf(cellX,cellY);
                mgl.mazeModified(maze);
                }
            }
            else {
                int cellX = rand.nextInt(width);
                int cellY = rand.nextInt(height-1)+1;
                long position1 = UFMazeGenerator.makePosition(cellX,cellY-1);
                long position2 = UFMazeGenerator.makePosition(cellX,cellY);
                if(this.find(position1)!=this.find(position2)){
                this.union(position1, position2);
                connectedComponentCount = connectedComponentCount-1;
                maze.removeWallNorthOf(cellX,cellY);
                mgl.mazeModified(maze);
            }            
         }
         
    }
        return maze;
}

    private static int getX(long position){
        return (int)(position>>32);
    }

    private static int getY(long position){
        return (int)position;
    }
    
    // packs x into the upper 32 bits and y into the lower 32 bits
    private static long makePosition(int x, int y){
        // For example (2,3) becomes 2*2^32+3; getX shifts it back to 2 and getY keeps the low
        // bits, 3.
        return ((long)x<<32)+y;
    }

        private long find(long position){
        if(cells[getX(position)][getY(position)]!=position){
            // Points the cell straight at its root on the way back, so later finds along this path
            // take one step.
            this.cells[getX(position)][getY(position)] = this.find(this.cells[getX(position)][getY(position)]);
        }
        return this.cells[getX(position)][getY(position)];
    }


            
    private void union(long position1, long position2){
        long a = find(position1);
        long b = find(position2);
        // Ties go to the else branch, which hangs a under b.
        if(count[getX(a)][getY(a)]>count[getX(b)][getY(b)]){
            cells[getX(b)][getY(b)] = a;
            count[getX(a)][getY(a)] = count[getX(a)][getY(a)] + count[getX(b)][getY(b)];
        }
        else{
            cells[getX(a)][getY(a)] = b;
            count[getX(b)][getY(b)] = count[getX(b)][getY(b)] + count[getX(a)][getY(a)];
        }
    }
}
