// Build step (run by scripts/aapt.sh): the app compiles against Robolectric's android-all, which, unlike the
// SDK's android.jar, also holds the framework's hidden methods. The hidden PopupWindow.showAtLocation(IBinder, ...)
// makes the app's showAtLocation(findViewById(...), ...) calls ambiguous, so the compile-time copy of
// PopupWindow leaves it out (args: android-all jar, output folder); the pom deletes it again after compiling, so
// that at run time Robolectric's own class is used.
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipFile;

public class StripHidden {
    public static void main(String[] args) throws Exception {
        // Serves both as the jar entry name and as the path below the output folder, so the copy
        // keeps its package layout.
        String name = "android/widget/PopupWindow.class";
        try (ZipFile jar = new ZipFile(args[0])) {
            // With flags 0, the class is copied without recomputing frames or stack sizes, which
            // dropping a whole method does not need.
            ClassWriter writer = new ClassWriter(0);
            new ClassReader(jar.getInputStream(jar.getEntry(name))).accept(new ClassVisitor(Opcodes.ASM9, writer) {
                @Override
                public MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                    // Returning null leaves the method out of the written class. Only overloads
                    // whose first parameter is IBinder match, so every other showAtLocation is
                    // kept.
                    if (method.equals("showAtLocation") && desc.startsWith("(Landroid/os/IBinder;")) {
                        return null;
                    }
                    // All other methods pass through unchanged to the writer.
                    return super.visitMethod(access, method, desc, signature, exceptions);
                }
            }, 0);
            Path out = Path.of(args[1], name);
            // The package folders may not exist yet under the output folder.
            Files.createDirectories(out.getParent());
            Files.write(out, writer.toByteArray());
        }
    }
}
