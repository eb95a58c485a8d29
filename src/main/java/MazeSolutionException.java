/**
 * The kind of RuntimeException thrown by the MazeSolution class and its subclasses.
 */

public class MazeSolutionException extends RuntimeException {
    
    /**
     * Unchecked, so callers need not declare it.
     */
    public MazeSolutionException(String message) {
        super(message);
    }
}
