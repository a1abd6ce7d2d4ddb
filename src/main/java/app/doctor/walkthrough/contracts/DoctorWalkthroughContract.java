/*
 * Empty interface; the expertise dialog stores its listener under this type.
 */
package app.doctor.walkthrough.contracts;

public interface DoctorWalkthroughContract {
}
