package doodle.physics.lite.sketch;

/**
 * Thrown when the area of a drawn shape is too small.
 */
public class AreaTooSmallException extends Exception {

}
