/*
 * A Volley StringRequest whose body parameters come from formFields, which subclasses override.
 * The base returns a fresh empty map each time, so a plain FormRequest sends no fields.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST (or GET) whose reply is text; subclasses give its form fields in formFields().
 */
public class FormRequest extends StringRequest {
    public FormRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /** The form fields of the request. */
    public HashMap formFields() {
        return new HashMap();
    }

    @Override
    protected Map<String, String> getParams() {
        return formFields();
    }
}
