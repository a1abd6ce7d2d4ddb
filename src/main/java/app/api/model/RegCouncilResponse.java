/*
 * Parses a reply whose "data" array becomes a list of RegCouncilModel entries, returned by getData
 * along with the inherited status fields.
 */
package app.api.model;

import app.account.model.RegCouncilModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RegCouncilResponse extends BasicResponse {

  public ArrayList<RegCouncilModel> getData() {
    return data;
  }

  @SerializedName("data")
  private ArrayList<RegCouncilModel> data;

  @Override
  public String toString() {
    return "RegCouncilModel{" + "regCouncilModels=" + data + '}';
  }

}
