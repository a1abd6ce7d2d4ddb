/*
 * Parses a reply whose "data" array is read straight into ExpertiseModel items; getData returns
 * that list, or null when the key is missing.
 */
package app.api.model;

import app.model.ExpertiseModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json response class
 */
public class ExpertiseResponse extends BasicResponse {

  public ArrayList<ExpertiseModel> getData() {
    return data;
  }

  @SerializedName("data")
  private ArrayList<ExpertiseModel> data;

  @Override
  public String toString() {
    return "ExpertiseResponse{" + "expertiseModel=" + data + '}';
  }

}
