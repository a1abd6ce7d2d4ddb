package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Json request class for sending multiple Ids
 */
public class IdListRequest {

  /**
   * Keeps the caller's list reference, so changes made before serialization are sent.
   */
  @SerializedName("ids")
  private final ArrayList<Integer> ids;

  public IdListRequest(ArrayList<Integer> ids) {
    this.ids = ids;
  }

}
