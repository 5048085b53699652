/*
 * Builds the GDPR input object for an Apollo GraphQL request and writes it field by field when the
 * request is serialized. Each field is held as an Apollo Input, which records whether it was set
 * separately from its value. The Builder starts all three fields as absent, and the marshaller
 * checks that flag before writing each one.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import java.util.List;

/**
 * The schema's GDPRInput: the agreement status, the agreed story keys and the verified e-mail.
 * Only the fields that were set are written.
 */
public final class GdprInput implements InputType {

    /**
     * Input tells a field never set apart from one set to null. Only the unset field is left out
     * of the request.
     */
    private final Input<Integer> status;

    private final Input<List<String>> checked_story_category_ids;

    private final Input<String> email;

    GdprInput(Input<Integer> status, Input<List<String>> checked_story_category_ids, Input<String> email) {
        this.status = status;
        this.checked_story_category_ids = checked_story_category_ids;
        this.email = email;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The accessors return only the value, so an absent field and a field set to null both read as
     * null here.
     */
    public Integer status() {
        return this.status.value;
    }

    public List<String> checked_story_category_ids() {
        return this.checked_story_category_ids.value;
    }

    public String email() {
        return this.email.value;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws java.io.IOException {
                if (status.defined) {
                    writer.writeInt("status", status.value);
                }
                if (checked_story_category_ids.defined) {
                    final List<String> ids = checked_story_category_ids.value;
                    // A list set to null is still defined, so the key is written with null instead
                    // of being omitted. An empty list writes an empty array.
                    writer.writeList("checked_story_category_ids", ids == null ? null : new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws java.io.IOException {
                            // ids is captured as a final local because this list writer runs only
                            // when writeList calls it.
                            for (String id : ids) {
                                listItemWriter.writeString(id);
                            }
                        }
                    });
                }
                if (email.defined) {
                    writer.writeString("email", email.value);
                }
            }
        };
    }

    public static final class Builder {

        /**
         * Every field starts absent, so a build with no setters called gives an input that writes
         * no fields.
         */
        private Input<Integer> status = Input.absent();

        private Input<List<String>> checked_story_category_ids = Input.absent();

        private Input<String> email = Input.absent();

        Builder() {
        }

        /**
         * fromNullable marks the field defined even for null, so builder().status(null) sends
         * status as null rather than leaving it out.
         */
        public Builder status(Integer status) {
            this.status = Input.fromNullable(status);
            return this;
        }

        public Builder checked_story_category_ids(List<String> checked_story_category_ids) {
            this.checked_story_category_ids = Input.fromNullable(checked_story_category_ids);
            return this;
        }

        public Builder email(String email) {
            this.email = Input.fromNullable(email);
            return this;
        }

        /**
         * The constructor is package-private, so from outside the package this builder is the way
         * to create an instance.
         */
        public GdprInput build() {
            return new GdprInput(status, checked_story_category_ids, email);
        }
    }
}
