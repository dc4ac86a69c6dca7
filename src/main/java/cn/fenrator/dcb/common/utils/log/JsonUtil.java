/*
 * Compares and pretty-prints JSON text. Equality uses fastjson parsing, and formatting is a single
 * pass over the characters, with appendIndent writing one tab per nesting level.
 */
package cn.fenrator.dcb.common.utils.log;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
    public static Boolean jsonEquals(String jsonString1, String jsonString2){
        Boolean result;
        try {
            Object json1=JSON.parse(jsonString1);
            Object json2=JSON.parse(jsonString2);
            // Equality is checked on parsed values, so differences in whitespace don't matter. Any
            // exception, such as a parse failure, yields false instead of propagating.
            result=json1.equals(json2);
        }catch (Exception e){
            result=false;
        }
        return result;
    }


    /**
     * Works on raw characters and does not track quoted strings, so brackets and commas inside
     * values get line breaks too. For {"a":[1,2]} the output lines are {, tab "a":[, two tabs 1,,
     * two tabs 2, tab ], and }.
     */
    public static String formatJson(String json) {

        if ((null == json) || ("".equals(json))) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        try {
            for (int i = 0; i < json.length(); i++) {
                last = current;
                current = json.charAt(i);
                switch (current) {
                    case '{':
                    case '[':
                        sb.append(current);
                        sb.append('\n');
                        indent++;
                        appendIndent(sb, indent);
                        break;
                    case '}':
                    case ']':
                        sb.append('\n');
                        // Decrementing before indenting puts each closer at its parent's level.
                        // Extra closers drive indent negative, and appendIndent then writes
                        // nothing.
                        indent--;
                        appendIndent(sb, indent);
                        sb.append(current);
                        break;
                    case ',':
                        sb.append(current);
                        // A comma right after a backslash is kept on the same line.
                        if (last != '\\') {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    default:
                        sb.append(current);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }
}
