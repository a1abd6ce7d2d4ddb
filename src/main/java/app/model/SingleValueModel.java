/*
 * Wraps one public string value given at construction.
 */
package app.model;

public class SingleValueModel {
    public String value;

    public SingleValueModel(
            String value,
            String text2,
            String text3) {
        this.value = value;
    }
}
