// Stand-in for AndroidX core's Person: its fields, turned into a platform Person.
package app.notification;

import android.app.Person;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    public Person toPerson() {
        return new Person.Builder().setName(name).setIcon(icon == null ? null : icon.icon).setUri(uri)
                .setKey(key).setBot(bot).setImportant(important).build();
    }
}
