// Build step (run by scripts/aapt.sh), what Android's Jetifier does: the served SmartRefreshLayout classes
// (com.scwang.smart) were built against the old support library, which this app does not have; their
// references are rewritten to the AndroidX classes that replace it (args: the class folders to rewrite).
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * Rewrites, in place, the class names referenced by every .class file found under each folder
 * given as an argument.
 */
public class Jetify {
    /**
     * Ordered pairs of old and new internal-name prefixes, where the first pair whose old prefix
     * matches wins. Each specific class entry must therefore come before the broader package entry
     * it falls under, as ViewPager does before android/support/v4/view/; otherwise it would become
     * androidx/core/view/ViewPager.
     */
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/app/", "androidx/fragment/app/"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/", "androidx/core/widget/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper(Opcodes.ASM9) {
            @Override
            public String map(String name) {
                for (String[] m : MAP) {
                    if (name.startsWith(m[0])) {
                        // Only the prefix is swapped, so nested classes follow too:
                        // android/support/v7/widget/RecyclerView$Adapter becomes
                        // androidx/recyclerview/widget/RecyclerView$Adapter.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                return name;
            }
        };
        for (String dir : args) {
            List<Path> classes;
            // The whole list is collected, and the walk stream closed, before any file is
            // rewritten.
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                classes = files.filter(p -> p.toString().endsWith(".class")).toList();
            }
            for (Path p : classes) {
                // With flags 0, neither frames nor stack sizes are recomputed, and the remapped
                // input values are written back. Renaming types leaves the bytecode's shape
                // unchanged.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(p)).accept(new ClassRemapper(writer, remapper), 0);
                // Overwrites the file. A second run finds no old names left, because no new prefix
                // starts with an old one.
                Files.write(p, writer.toByteArray());
            }
        }
    }
}
