package app.account.callback;

/**
 * Marks the screen that hosts the popular-symptom list; the list's click listener casts it back to
 * DoctorTakeTest to start the chosen test.
 */
public interface PopularSymptomListener {
}
