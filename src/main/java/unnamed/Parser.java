/*
 * Parses a protobuf-style message from a stream. It creates a mutable instance from the prototype,
 * merges the stream into it through the schema for its class, and freezes it. It then checks that
 * input ended on tag 0 and that required fields are set. Failures surface as ProtoParseException,
 * unwrapped from IOException or RuntimeException causes where one is present.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class Parser implements MessageParser {
    public final ProtoMessage prototype;

    // Forces initialization of the registry and runtime support classes.
    static {
        ExtensionRegistry registry = ExtensionRegistry.EMPTY;
        int marker = ProtoSupport.marker;
    }

    public Parser(ProtoMessage prototype) {
        this.prototype = prototype;
    }

    public final ProtoMessage parseFrom(InputStream inputStream, ExtensionRegistry registry) throws ProtoParseException {
        // The stream is read through a 4096-byte buffer.
        CodedInput input = CodedInput.newInstance(inputStream, 4096);
        int size = ProtoMessage.defaultSize;
        ProtoMessage message = this.prototype.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            CodedInputReader reader = (CodedInputReader) input.reader;
            // Reuses the reader already attached to the input when one exists.
            if (reader == null) {
                reader = new CodedInputReader(input);
            }
            schema.mergeFrom(message, reader, registry);
            schema.makeImmutable(message);
        } catch (ProtoParseException e) {
            // Exceptions flagged fromStream are rewrapped, with the original kept as the cause.
            if (e.fromStream) {
                throw new ProtoParseException(e.getMessage(), e);
            }
            throw e;
        } catch (MissingFieldsException e2) {
            throw e2.asParseException();
        } catch (IOException e3) {
            // An IOException that wraps a parse exception rethrows that cause; any other
            // IOException is wrapped with the same message.
            if (e3.getCause() instanceof ProtoParseException) {
                throw ((ProtoParseException) e3.getCause());
            }
            throw new ProtoParseException(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof ProtoParseException) {
                throw ((ProtoParseException) e4.getCause());
            }
            throw e4;
        }
        // Requires the last tag read to be 0, the end-of-input tag.
        input.checkLastTagWas(0);
        // An incomplete message fails with a missing-fields parse error instead of being returned.
        if (ProtoMessage.isInitialized(message, true)) {
            return message;
        }
        throw new MissingFieldsException().asParseException();
    }
}
