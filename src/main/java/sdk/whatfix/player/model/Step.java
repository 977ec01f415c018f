/*
 * Mutable step description whose fields are set one by one and then serialized by toJSONObject
 * into a fresh JSON object.
 */
package sdk.whatfix.player.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for Steps
 */

public class Step {
  private String image;
  private int left;
  private int top;
  private int height;
  private int width;
  private int image_height;
  private int image_width;
  private JSONArray marks;

  public void setHeight(int _height) {
    height = _height;
  }

  public void setImage(String _image) {
    image = _image;
  }

  public void setImage_height(int _image_height) {
    image_height = _image_height;
  }

  public void setImage_width(int _image_width) {
    image_width = _image_width;
  }

  public void setLeft(int _left) {
    left = _left;
  }

  public void setMarks(JSONArray _marks) {
    marks = _marks;
  }

  public void setTop(int _top) {
    top = _top;
  }

  public void setWidth(int _width) {
    width = _width;
  }

  /**
   * Writes all eight fields under keys that match the setter names, e.g. "image_height". Unset
   * ints appear as 0, while a null image or marks is left out, because org.json put with null
   * removes the key.
   */
  public JSONObject toJSONObject() throws JSONException {
    JSONObject jObj = new JSONObject();

    jObj.put("image", image);
    jObj.put("left", left);
    jObj.put("top", top);
    jObj.put("width", width);
    jObj.put("height", height);
    jObj.put("image_height", image_height);
    jObj.put("image_width", image_width);
    jObj.put("marks", marks);

    return jObj;
  }
}
