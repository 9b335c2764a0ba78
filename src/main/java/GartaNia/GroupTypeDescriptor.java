/*
 * Describes a type with the fixed name "FG" and a length of 4, takes its description from the
 * owning element's text, and returns that owner both as owner and as element.
 */
package GartaNia;

class GroupTypeDescriptor extends TypeDescriptor {
    private TypeElement owner;

    public GroupTypeDescriptor(TypeElement owner) {
        this.owner = owner;
    }

    @Override
    public String getTypeName() {
        return "FG";
    }

    @Override
    public String getDescription() {
        return owner.getText();
    }

    @Override
    public int getLength() {
        return 4;
    }

    @Override
    public TypeElement getOwner() {
        return owner;
    }

    @Override
    public TypeElement getElement() {
        return owner;
    }
}
