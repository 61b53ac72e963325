/*
 * A DescriptorBuilder that also supplies its descriptor; clone returns copyBuilder's result.
 */
package unnamed;

public final class DescriptorWrapper extends DescriptorBuilder implements DescriptorProvider {
    public DescriptorWrapper(DescriptorMessage descriptor) {
        super(descriptor);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final DescriptorMessage getDescriptor() {
        return descriptor;
    }
}
