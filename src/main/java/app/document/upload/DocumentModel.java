/*
 * Holds one document's download URI, name and numeric tag, plus an id. The SerializedName keys map
 * these fields to the JSON names "id", "uri", "name" and "tag" when Gson reads or writes them.
 */
package app.document.upload;

import com.google.gson.annotations.SerializedName;

public class DocumentModel {

    // region Fields
    @SerializedName("id")
    private Integer downloadId;
    @SerializedName("uri")
    private String downloadUri;
    @SerializedName("name")
    private String documentName;
    @SerializedName("tag")
    private Integer documentTag;
    // endregion

    // region Constructors
    public DocumentModel(String downloadUri, String documentName, Integer documentTag) {
        this.downloadUri = downloadUri;
        this.documentName = documentName;
        this.documentTag = documentTag;
    }

    /**
     * A no-argument constructor lets Gson build an instance and then fill the fields from JSON.
     */
    public DocumentModel() {
        //default constructor
    }

    // endregion

    // region Public Methods
    public String getDocumentName() {
        return documentName;
    }

    public Integer getDocumentTag() {
        return documentTag;
    }

    /**
     * This value stays null for objects made with the three-argument constructor, which never sets
     * it. Only deserialization can fill it.
     */
    public Integer getDownloadId() {
        return downloadId;
    }

    public String getDownloadUri() {
        return downloadUri;
    }

    // endregion

    @Override
    public String toString() {
        // The tag value is printed without quotes, while the other fields are quoted. A null field
        // prints as null.
        return "DocumentModel{" +
                "downloadId='" + downloadId + '\'' +
                ", downloadUri='" + downloadUri + '\'' +
                ", documentName='" + documentName + '\'' +
                ", documentTag=" + documentTag +
                '}';
    }
}
