/*
 * Parses a reply whose "data" key holds an array of DocumentModel entries, exposed as-is through
 * getData next to the inherited status fields.
 */
package app.api.model;

import app.document.upload.DocumentModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Response class for Document list
 */
public class DocumentResponse extends BasicResponse {

  @SerializedName("data")
  private ArrayList<DocumentModel> data;

  public ArrayList<DocumentModel> getData() {
    return data;
  }

  @Override
  public String toString() {
    return "DocumentResponse{" + "responseData=" + data + '}';
  }
}
