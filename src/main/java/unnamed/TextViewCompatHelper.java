/*
 * Reads a TextView's text direction heuristic and horizontal-scrolling flag by method name through
 * TextViewReflection.invokeGetter, passing FIRSTSTRONG_LTR and false alongside the names, and
 * applies the heuristic to a StaticLayout.Builder.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewCompatHelper {
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(
                (TextDirectionHeuristic) TextViewReflection.invokeGetter(
                        textView,
                        TextDirectionHeuristics.FIRSTSTRONG_LTR,
                        "getTextDirectionHeuristic"
                )
        );
    }

    public boolean isHorizontallyScrolling(TextView textView) {
        return (Boolean) TextViewReflection.invokeGetter(textView, false, "getHorizontallyScrolling");
    }
}
