/*
 * Supplies the current time as a long; the test fakes one that returns 5.
 */
package time;

public interface Clock {
    long getTime();
}
