/*
 * Plain holder for a widget's display name, image resource id and id, all public and set by the
 * constructor. toString labels its output MyAccountWidgetModel.
 */
package app.account.model;

public class AccountWidgetModel {

    public String widgetName;
    public int widgetImageRes;
    public int widgetId;

    public AccountWidgetModel(String widgetName, int widgetImageRes, int widgetId) {

        this.widgetName = widgetName;
        this.widgetImageRes = widgetImageRes;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "MyAccountWidgetModel{" +
                "widgetName='" + widgetName + '\'' +
                ", widgetImageRes=" + widgetImageRes +
                ", widgetId=" + widgetId +
                '}';
    }
}
