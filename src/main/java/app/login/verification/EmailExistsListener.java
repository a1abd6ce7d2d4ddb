/*
 * Empty marker interface; EmailExistsDialog casts any instance to DoctorSignUpProfileBasic.
 */
package app.login.verification;

public interface EmailExistsListener{
}
