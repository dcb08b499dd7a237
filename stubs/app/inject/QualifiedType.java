// Stand-in for Firebase components' Qualified (renamed).
package app.inject;

public final class QualifiedType {
    public final Class type;

    private QualifiedType(Class type) {
        this.type = type;
    }

    /**
     * Each call makes a new object and no equals is defined, so two results for one type compare
     * unequal, unlike Firebase's Qualified.
     */
    public static QualifiedType unqualified(Class type) {
        return new QualifiedType(type);
    }
}
