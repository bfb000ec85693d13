/*
 * Base for POST requests whose body is URL-encoded form data. Subclasses only fill the form.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.RequestBody;

public abstract class FormRequest extends BaseRequest {
    public FormRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected RequestBody buildBody() {
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        // A fresh form is built on every call, so fields are never added twice across repeated
        // builds.
        populateForm(formBuilder);
        return formBuilder.build();
    }

    protected abstract void populateForm(FormEncodingBuilder formBuilder);
}
