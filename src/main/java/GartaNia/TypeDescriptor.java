/*
 * Describes a type by name, description, byte length and two related elements.
 */
package GartaNia;

abstract class TypeDescriptor {
    public abstract String getTypeName();

    public abstract String getDescription();

    public abstract int getLength();

    public abstract TypeElement getOwner();

    public abstract TypeElement getElement();
}
