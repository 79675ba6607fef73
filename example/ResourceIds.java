/*
 * Prints several generated resource ids as eight-digit hex, plus one styleable index and the attr
 * id that the styleable array holds at that index.
 */
import com.jalsavik.gomyid.R;

public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("R.layout.activity_main = 0x%08x%n", R.layout.activity_main);
        System.out.printf("R.string.app_name = 0x%08x%n", R.string.app_name);
        System.out.printf("R.id.connect_button = 0x%08x%n", R.id.connect_button);
        System.out.printf("R.color.background = 0x%08x%n", R.color.background);
        // The styleable value is an index into the SignInButton array, so it prints in decimal and
        // is then used to fetch the attr id it points at.
        System.out.printf("R.styleable.SignInButton_colorScheme = %d, the attr 0x%08x%n",
                R.styleable.SignInButton_colorScheme,
                R.styleable.SignInButton[R.styleable.SignInButton_colorScheme]);
    }
}
