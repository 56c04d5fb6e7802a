package stub.server;

/**
 * Uploads: the multipart "file" is kept and answered with the URL it is served at (under /files/).
 */
public class UploadApi implements ShipperServer.Api {
    @Override
    public void register(ShipperServer server) {
        server.route("POST", "/upload", req -> {
            ShipperServer.Upload file = req.files.get("file");
            if (file == null || file.bytes.length == 0)
                return ShipperServer.Reply.fail("请选择要上传的文件");
            return ShipperServer.Reply.ok("上传成功", server.store(file.fileName, file.bytes));
        });
    }
}
